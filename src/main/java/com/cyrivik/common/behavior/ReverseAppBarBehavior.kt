/*
 * Coordinator behavior that ties a bottom navigation bar to an AppBarLayout. It shifts the bar by
 * the app bar's top offset with the sign reversed, so as the app bar scrolls up by 40 pixels, the
 * bar moves down by 40.
 */
package com.cyrivik.common.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

class ReverseAppBarBehavior :
    CoordinatorLayout.Behavior<BottomNavigationView>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: BottomNavigationView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: BottomNavigationView, dependency: View): Boolean {
        child.translationY = -dependency.top.toFloat()
        return true
    }
}
