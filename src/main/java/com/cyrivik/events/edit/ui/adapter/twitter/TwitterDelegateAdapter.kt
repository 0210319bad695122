/*
 * Creates and binds view holders for Twitter entries in the advanced-description list, inflating
 * the data-binding layout and passing the drag callback on to the holder. Binding casts the holder
 * and item to the Twitter types, so the caller must route only TwitterItem entries to this
 * delegate.
 */
package com.cyrivik.events.edit.ui.adapter.twitter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionTwitterBinding
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.ViewTypeDelegateAdapter

class TwitterDelegateAdapter : ViewTypeDelegateAdapter {
    /**
     * Only forwards to the interface default, so nothing Twitter-specific is released when a
     * holder is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onStartDrag: (androidx.recyclerview.widget.RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder {

        val binding: EditAdvancedDescriptionTwitterBinding = DataBindingUtil.inflate(inflater, R.layout.edit_advanced_description_twitter, parent, false)

        return TwitterViewHolder(binding, onStartDrag)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EditAdvancedDescriptionViewType) {
        (holder as TwitterViewHolder).bind(item as TwitterItem)
    }
}
