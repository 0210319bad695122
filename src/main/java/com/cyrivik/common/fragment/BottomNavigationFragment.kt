package com.cyrivik.common.fragment

import android.os.Bundle

/**
 * Fragment for a destination inside a bottom navigation view.
 */
interface BottomNavigationFragment {
    /**
     * Called when a new [Bundle] is passed to a [Fragment] while in a bottom navigation view.
     *
     * @param bundle The [Bundle] object containing information about the [Fragment].
     */
    fun onBundleUpdate(bundle: Bundle)
}
