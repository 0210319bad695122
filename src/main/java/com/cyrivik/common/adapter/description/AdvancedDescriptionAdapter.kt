/*
 * Shows a list of AdvancedDescriptionViewType items in a RecyclerView, with one view holder kind
 * per item type. getItemViewType turns each item's string type into an integer through
 * getViewTypeForItem, which subclasses may override. onCreateViewHolder inflates the layout for
 * that integer, and onBindViewHolder and onViewRecycled hand the item to the holder's bind and
 * unbind. New content arrives through updateList, which drops items that have no view type and
 * diffs the rest against the current list.
 */
package com.cyrivik.common.adapter.description

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.AttachmentTypeVideoBinding
import com.cyrivik.events.adapter.AdvancedDescriptionViewType

@Suppress("LeakingThis")
abstract class AdvancedDescriptionAdapter(
    val context: Context,
    items: List<AdvancedDescriptionViewType> = ArrayList(),
    private val viewModelProvider: ViewModelProvider
) : RecyclerView.Adapter<AdvancedDescriptionAdapter.BaseADViewHolder>() {

    /**
     * These integer view types are returned by getViewTypeForItem and switched on in
     * onCreateViewHolder; RecyclerView uses them to keep holders of different layouts apart when
     * it recycles them.
     */
    companion object {
        const val DESCRIPTION_TYPE_TEXT = 1
        const val DESCRIPTION_TYPE_IMAGE = 2
        const val DESCRIPTION_TYPE_LINKEDIN = 3
        const val DESCRIPTION_TYPE_LINKEDIN_PLACEHOLDER = 4
        const val DESCRIPTION_TYPE_BUTTON = 5
        const val DESCRIPTION_TYPE_VIDEO = 6
        const val DESCRIPTION_TYPE_TWITTER = 7
        const val DESCRIPTION_TYPE_EVENT_INFO = 8
        const val DESCRIPTION_TYPE_DOCUMENT = 9
        const val DESCRIPTION_TYPE_CALENDAR_SETTINGS = 10
        const val DESCRIPTION_TYPE_CHAT_BUTTON = 11
    }

    /**
     * Only updateList replaces this list after construction. Items given to the constructor are
     * not filtered, so one that getViewTypeForItem maps to null makes getItemViewType throw.
     */
    var items: List<AdvancedDescriptionViewType> = items
        private set

    /**
     * Created once per adapter and passed to each VideoViewHolder, so all video rows share this
     * one instance.
     */
    val videoStateManager = VideoStateManager(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseADViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            DESCRIPTION_TYPE_TEXT -> {
                TextViewHolder(inflater.inflate(R.layout.attachment_type_text, parent, false))
            }
            DESCRIPTION_TYPE_IMAGE -> {
                ImageViewHolder(inflater.inflate(R.layout.attachment_type_image, parent, false))
            }
            DESCRIPTION_TYPE_LINKEDIN -> {
                LinkedinViewHolder(inflater.inflate(R.layout.attachment_type_linkedin, parent, false))
            }
            DESCRIPTION_TYPE_LINKEDIN_PLACEHOLDER -> {
                LinkedinPlaceholderViewHolder(inflater.inflate(R.layout.attachment_type_linkedin_placeholder, parent, false))
            }
            DESCRIPTION_TYPE_BUTTON -> {
                ButtonViewHolder(inflater.inflate(R.layout.attachment_type_button, parent, false))
            }
            DESCRIPTION_TYPE_VIDEO -> {
                // Video rows are inflated through data binding rather than a plain inflate; the
                // cast below assumes the generated binding for this layout is
                // AttachmentTypeVideoBinding.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.attachment_type_video, parent, false
                )
                VideoViewHolder(binding as AttachmentTypeVideoBinding, videoStateManager)
            }
            DESCRIPTION_TYPE_TWITTER -> {
                TwitterViewHolder(inflater.inflate(R.layout.attachment_type_twitter, parent, false))
            }
            DESCRIPTION_TYPE_DOCUMENT -> {
                DocumentViewHolder(inflater.inflate(R.layout.attachment_type_document, parent, false))
            }
            DESCRIPTION_TYPE_CHAT_BUTTON -> {
                ChatButtonViewHolder(inflater.inflate(R.layout.attachment_type_chat_button, parent, false), viewModelProvider)
            }
            else -> {
                // Reached for any view type that has no case above, including a value returned by
                // a subclass's getViewTypeForItem, unless the subclass also overrides this method.
                throw RuntimeException("Invalid view type[$viewType]!")
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        val advancedDescriptionItem = items[position]
        return getViewTypeForItem(advancedDescriptionItem)
            ?: throw RuntimeException("Invalid advanced description item type[${advancedDescriptionItem.type}]!")
    }

    /**
     * Returns null for types it does not know: updateList uses that null to filter the item out,
     * and getItemViewType turns it into an exception. For example, type "video" maps to 6, while
     * "calendar_settings" maps to null here.
     */
    open fun getViewTypeForItem(item: AdvancedDescriptionViewType): Int? {
        return when (item.type) {
            AD_TYPE_TEXT -> {
                DESCRIPTION_TYPE_TEXT
            }
            AD_TYPE_IMAGE -> {
                DESCRIPTION_TYPE_IMAGE
            }
            AD_TYPE_BUTTON -> {
                DESCRIPTION_TYPE_BUTTON
            }
            AD_TYPE_VIDEO -> {
                DESCRIPTION_TYPE_VIDEO
            }
            AD_TYPE_TWITTER -> {
                DESCRIPTION_TYPE_TWITTER
            }
            AD_TYPE_DOCUMENT -> {
                DESCRIPTION_TYPE_DOCUMENT
            }
            AD_TYPE_EVENT_DETAILS -> {
                DESCRIPTION_TYPE_EVENT_INFO
            }
            AD_TYPE_CHAT_BUTTON -> {
                DESCRIPTION_TYPE_CHAT_BUTTON
            }
            else -> {
                null
            }
        }
    }

    override fun onBindViewHolder(holder: BaseADViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    override fun onViewRecycled(holder: BaseADViewHolder) {
        // Lets a holder release whatever bind set up once its view is recycled; the base unbind
        // does nothing.
        holder.unbind()
    }

    /**
     * The diff is computed against the current list and sent out as separate insert, remove, move
     * and change notifications instead of a full refresh; after that, a copy of the filtered list
     * becomes items.
     */
    fun updateList(elements: List<AdvancedDescriptionViewType>) {
        val result = elements.filter { getViewTypeForItem(it) != null } // filter items with illegal viewType
        val calculateDiff = DiffUtil.calculateDiff(
            ViewAdvancedDescriptionDiffUtilCallback(
                items,
                result
            )
        )
        calculateDiff.dispatchUpdatesTo(this)
        items = result.toMutableList()
    }

    class ViewAdvancedDescriptionDiffUtilCallback(
        private val oldList: List<AdvancedDescriptionViewType>,
        private val newList: List<AdvancedDescriptionViewType>
    ) :
        DiffUtil.Callback() {

        /**
         * Rows are matched by id, so an item that keeps its id but has changed fields is reported
         * as a change rather than as a remove plus an insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Relies on the items' equals to decide whether a matched row must be bound again.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    abstract class BaseADViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun unbind() {
        }

        abstract fun bind(attachment: AdvancedDescriptionViewType)
    }
}
