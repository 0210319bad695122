package com.cyrivik.common.utils

import androidx.databinding.ObservableField

/**
 * An ObservableField that always holds a value: it starts with one, and get never returns null.
 */
open class StrictObservableField<T : Any>(value: T) : ObservableField<T>(value) {

    /**
     * The !! throws NullPointerException if Java code stored null.
     */
    override fun get(): T = super.get()!!

    override fun set(value: T) {
        super.set(value)
    }
}
