/*
 * Data binding component that gives generated bindings the single FragmentBindingAdapters instance
 * created for one fragment.
 */
package com.cyrivik.common.binding

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment

class FragmentDataBindingComponent(fragment: Fragment) : DataBindingComponent {
    private var adapter: FragmentBindingAdapters

    init {
        adapter = FragmentBindingAdapters(fragment)
    }

    override fun getFragmentBindingAdapters(): FragmentBindingAdapters {
        return adapter
    }
}
