/*
 * Builds, binds and recycles the photo rows of the list: it inflates the photo data-binding layout
 * into a PhotoViewHolder, binds a PhotoItem to it and clears its image on recycle. The routing
 * adapter must send only photo holders and items here, because each method casts.
 */
package com.cyrivik.events.edit.ui.adapter.photo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.ViewTypeDelegateAdapter

class PhotoDelegateAdapter : ViewTypeDelegateAdapter {

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the row itself, and passes
     * onStartDrag through to the holder.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder =
        PhotoViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.edit_advanced_description_photo,
                parent,
                false
            ), onStartDrag
        )

    /**
     * Clears the holder's Glide image so a reused row does not show the previous photo.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) =
        (holder as PhotoViewHolder).reset()

    /**
     * Throws ClassCastException if the holder is not a PhotoViewHolder or the item is not a
     * PhotoItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EditAdvancedDescriptionViewType) =
        (holder as PhotoViewHolder).bind(item as PhotoItem)
}
