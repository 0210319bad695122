/*
 * Wrapper whose default layout holds a bottom navigation bar; after the content is wrapped, it
 * attaches a ReverseAppBarBehavior to that bar.
 */
package com.cyrivik.common.ui.wrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cyrivik.allcal.R
import com.cyrivik.common.behavior.ReverseAppBarBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.view.View

class BottomNavWrapper : ContentViewWrapper() {

    override fun getDefaultLayoutId() = com.cyrivik.R.layout.activity_bottom_nav

    override fun initWrappedView(activity: AppCompatActivity, wrappedView: View) {
        containerView.findViewById<BottomNavigationView>(R.id.bottom_navigation).let {
            val layoutParams = it.layoutParams
            // The behavior is set only when the bar's parent is a CoordinatorLayout; under any
            // other parent the bar is left unchanged.
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.behavior = ReverseAppBarBehavior()
            }
        }
    }
}
