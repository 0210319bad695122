/*
 * Wraps a screen's content inside a frame layout chosen by the subclass, by replacing the frame's
 * content ViewStub in one of three ways: with a ready view, with a layout resource inflated
 * through the stub, or with a data-binding layout. Each path inflates the frame, swaps out the
 * stub, stores the frame in containerView and only then calls initWrappedView, so subclass hooks
 * can find views in the finished hierarchy.
 */
package com.cyrivik.common.ui.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.cyrivik.R
import kotlin.Pair
import kotlinx.android.extensions.LayoutContainer

abstract class ContentViewWrapper : LayoutContainer {

    /**
     * Each wrap method sets this before initWrappedView runs; reading it before any wrap call
     * throws.
     */
    override lateinit var containerView: View

    @LayoutRes
    abstract fun getDefaultLayoutId(): Int

    open fun initWrappedView(activity: AppCompatActivity, wrappedView: View) {
    }

    fun wrapContentView(activity: AppCompatActivity, view: View): View {
        val defaultView = LayoutInflater.from(activity).inflate(getDefaultLayoutId(), null)
        val rootView = defaultView as ViewGroup

        // Replace ViewStub with the actual view we expect
        val viewStub = rootView.findViewById<ViewStub>(R.id.content_viewstub)
        with(rootView) {
            // Keeping the stub's index puts the content in the same slot among the frame's
            // children, so the stub must be a direct child of the root.
            val index = indexOfChild(viewStub)
            removeView(viewStub)
            addView(view, index)
        }

        containerView = rootView
        initWrappedView(activity, rootView)
        return rootView
    }

    fun wrapContentView(activity: AppCompatActivity, @LayoutRes layoutResId: Int): View {
        val defaultView = LayoutInflater.from(activity).inflate(getDefaultLayoutId(), null)
        val viewStub = defaultView.findViewById<ViewStub>(R.id.content_viewstub)
        with(viewStub) {
            layoutResource = layoutResId
            inflate()
        }

        containerView = defaultView
        initWrappedView(activity, defaultView)
        return defaultView
    }

    fun <T : ViewDataBinding> wrapContentViewWithDatabinding(
        activity: FragmentActivity,
        @LayoutRes layoutResId: Int
    ): Pair<View, T> {
        val layoutInflater = LayoutInflater.from(activity)
        val defaultView = layoutInflater.inflate(getDefaultLayoutId(), null)

        // Replace ViewStub with the actual view we expect
        val rootView = defaultView as ViewGroup
        val viewStub = rootView.findViewById<ViewStub>(R.id.content_viewstub)
        val binding = with(rootView) {
            val index = indexOfChild(viewStub)
            removeView(viewStub)

            // attachToParent is false because addView below inserts the root at the stub's index;
            // rootView only supplies the layout params.
            val dataBinding = DataBindingUtil.inflate<T>(layoutInflater, layoutResId, rootView, false)
            addView(dataBinding.root, index)
            dataBinding
        }

        containerView = defaultView
        // Throws ClassCastException if the activity is not an AppCompatActivity.
        initWrappedView(activity as AppCompatActivity, defaultView)

        return rootView to binding
    }
}
