package com.cyrivik.common.adapter.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the generic adapters: it only carries the binding inflated for its view type, and
 * the adapter's onBind sets the binding's variables.
 */
open class GenericViewHolder(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {

    /**
     * The activity the row was inflated in, found through any context wrappers; the row's context
     * itself when no activity wraps it. The adapters scope item view models to it.
     */
    val activityContext: Context
        get() {
            var context = itemView.context
            // Stops at the first Activity. A context that is neither an Activity nor a
            // ContextWrapper ends the walk.
            while (context !is Activity && context is ContextWrapper) {
                context = context.baseContext
            }
            // The fallback keeps this getter from throwing, but the adapters' cast to
            // FragmentActivity then fails.
            return context as? Activity ?: itemView.context
        }
}
