/*
 * Wraps a data-binding layout in a RecyclerView holder; clicks are forwarded, along with the
 * holder itself, to a listener that is held only weakly.
 */
package com.cyrivik.common.adapter.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.common.adapter.listeners.OnBindingViewHolderClickListener
import java.lang.ref.WeakReference

open class DataBoundViewHolder(val binding: ViewDataBinding, listener: OnBindingViewHolderClickListener? = null)
    : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private val weakClickListener: WeakReference<OnBindingViewHolderClickListener?> = WeakReference(listener)

    override fun onClick(v: View?) {
        // This is null once the listener has been collected, and the click is then silently
        // dropped.
        val listener = weakClickListener.get()
        listener?.onClick(v, this)
    }
}
