/*
 * Open wrapper that puts content into the collapsible toolbar layout and, once it is wrapped,
 * makes that layout's toolbar the activity's support action bar.
 */
package com.cyrivik.common.ui.wrapper

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.cyrivik.allcal.R

open class CollapsibleToolbarWrapper : ContentViewWrapper() {

    override fun getDefaultLayoutId() = com.cyrivik.R.layout.fragment_collapsible_toolbar

    override fun initWrappedView(activity: AppCompatActivity, wrappedView: View) {
        activity.setSupportActionBar(containerView.findViewById<Toolbar>(R.id.toolbar))
    }
}
