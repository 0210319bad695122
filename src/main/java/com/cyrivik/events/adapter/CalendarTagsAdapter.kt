/*
 * Shows enabled calendar filter tags as a selectable row list, with an "All" entry placed first
 * whenever any tag is enabled. updateList filters and diffs incoming tags, then swaps the backing
 * list. Each bound row gets a FilterItemViewModel from the fragment's provider, keyed by tag
 * keyword, so selection state lives in that view model rather than in the row. A click clears the
 * previous selection, records the new position and forwards to the optional outer listener.
 */
package com.cyrivik.events.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ItemCalendarTagBinding
import com.cyrivik.calendar.model.Filter
import com.cyrivik.common.adapter.holder.DataBoundViewHolder
import com.cyrivik.common.adapter.listeners.OnBindingViewHolderClickListener
import com.cyrivik.events.model.FilterItemViewModel
import java.lang.ref.WeakReference

class CalendarTagsAdapter(
    fragment: Fragment,
    private val clickListener: OnBindingViewHolderClickListener? = null
) : RecyclerView.Adapter<DataBoundViewHolder>() {

    companion object {
        private const val EMPTY_TAG_LIST_SELECTED_NAME = "All"
    }

    /**
     * Held weakly; binding and clearing quietly do nothing once the fragment has been collected.
     */
    private val weakFragment: WeakReference<Fragment?> = WeakReference(fragment)
    private var modelList = listOf<Filter>()
    /**
     * Position in modelList of the selected tag; 0 is the "All" entry when the list is non-empty.
     */
    private var selectedIndex = 0

    private val adapterClickListener = object : OnBindingViewHolderClickListener {
        override fun onClick(v: View?, vh: DataBoundViewHolder) {
            // Must run before selectedIndex changes, since it finds the old selection's view model
            // by that index.
            clearPreviousFilter()
            selectedIndex = vh.adapterPosition
            clickListener?.onClick(v, vh)
        }
    }


    class CalendarTagViewHolder(
        binding: ViewDataBinding,
        onBindingViewHolderClickListener: OnBindingViewHolderClickListener?
    ) : DataBoundViewHolder(binding, onBindingViewHolderClickListener) {
        override fun onClick(view: View?) {
            super.onClick(view)
            val binding = binding as ItemCalendarTagBinding
            val viewModel = binding.viewModel
            val hasBg = viewModel?.hasBg?.get() ?: false
            val isSelected = viewModel?.isSelected?.get() ?: false
            // An already selected row stays selected; otherwise selection follows hasBg, so a row
            // whose view model reports no background is not marked.
            if (!isSelected) {
                viewModel?.isSelected?.set(hasBg);
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val dbItemBinding = DataBindingUtil.inflate<ItemCalendarTagBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_calendar_tag,
            parent,
            false
        )
        return CalendarTagViewHolder(
            dbItemBinding,
            adapterClickListener
        ).also { dbItemBinding.root.setOnClickListener(it) }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        val fragment = weakFragment.get()
        val data = modelList[position]
        if (fragment == null) return
        val binding = holder.binding as ItemCalendarTagBinding
        // Keying by keyword hands the same view model for a tag to every bind and to
        // clearPreviousFilter, so selection survives recycling.
        binding.viewModel = ViewModelProviders.of(fragment).get(
            data.keyword,
            FilterItemViewModel::class.java
        )
        binding.viewModel?.setupFilter(data)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = modelList.size

    fun getSelectedTag(): String {
        // With [All, Work, Home] and selectedIndex 2 this returns "Home"; an empty list yields
        // "All" without indexing.
        return if (modelList.isEmpty()) EMPTY_TAG_LIST_SELECTED_NAME else modelList[selectedIndex].keyword
    }

    fun clearPreviousFilter() {
        // Indexes the current list, so it expects modelList to be non-empty and selectedIndex in
        // range.
        val data = modelList[selectedIndex]
        val fragment = weakFragment.get() ?: return
        val viewModel: FilterItemViewModel = ViewModelProviders.of(fragment).get(
            data.keyword,
            FilterItemViewModel::class.java
        )
        viewModel.isSelected.set(false)
        selectedIndex = 0
    }


    fun updateList(newList: List<Filter>) {

        val filterList: MutableList<Filter> = newList.filter { it.enabled == true }.toMutableList()

        /**
         * Prepend a default "All" tag entry when there are enabled tags.
         */
        if (filterList.isNotEmpty())
            filterList.add(
                0, Filter(
                    EMPTY_TAG_LIST_SELECTED_NAME,
                    null,
                    true,
                    ""
                )
            )
        // Runs before modelList is replaced, so the old selected tag is cleared: old [All, A, B,
        // C] at index 3 with new enabled [A] gives [All, A], size 2, so C is deselected and the
        // index resets to 0.
        if (selectedIndex > 0 && selectedIndex >= filterList.size) {
            clearPreviousFilter()
            selectedIndex = 0
        }
        val prev = modelList

        // modelList is swapped after the diff is calculated but before dispatch, so rebinds
        // triggered by dispatch read the new list.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows are matched by keyword, so a tag whose other fields change is updated in
                // place.
                return prev[oldItemPosition].keyword == filterList[newItemPosition].keyword
            }

            override fun getOldListSize(): Int {
                return prev.size
            }

            override fun getNewListSize(): Int {
                return filterList.size
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Relies on Filter's equals to decide whether a matched row needs rebinding.
                return prev[oldItemPosition] == filterList[newItemPosition]
            }
        }).also { modelList = filterList }.dispatchUpdatesTo(this)

    }

}
