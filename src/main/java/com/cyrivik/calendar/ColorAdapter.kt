/*
 * Recycler adapter that binds each color string to the color dot layout. Every row gets the same
 * SelectedColorDotViewModel, its color string and the position getPosition finds for that item.
 * All rows use a single view type.
 */
package com.cyrivik.calendar

import androidx.lifecycle.ViewModelProvider
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ItemColorDotBinding
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder

class ColorAdapter(private val viewModel: SelectedColorDotViewModel): GenericRecyclerAdapter() {
    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val binding = viewHolder.dataBinding as ItemColorDotBinding
        binding.viewModel = viewModel
        binding.item = item as String
        binding.position = getPosition(item)
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_color_dot
}
