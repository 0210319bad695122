/*
 * Click callback that receives the clicked view and the data-bound holder it came from.
 */
package com.cyrivik.common.adapter.listeners

import android.view.View
import com.cyrivik.common.adapter.holder.DataBoundViewHolder

interface OnBindingViewHolderClickListener {
    fun onClick(v: View?, vh: DataBoundViewHolder)
}
