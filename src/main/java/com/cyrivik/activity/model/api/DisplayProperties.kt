/*
 * A mutable list of DisplayProperty whose overrides only delegate to ArrayList. Lookups and
 * removal by element therefore use the data-class equals of DisplayProperty, which compares all
 * six fields.
 */
package com.cyrivik.activity.model.api

import java.util.ArrayList

class DisplayProperties : ArrayList<DisplayProperty>() {
    override fun contains(displayProperty: DisplayProperty): Boolean {
        return super.contains(displayProperty)
    }

    override fun indexOf(displayProperty: DisplayProperty): Int {
        return super.indexOf(displayProperty)
    }

    override fun lastIndexOf(displayProperty: DisplayProperty): Int {
        return super.lastIndexOf(displayProperty)
    }

    /**
     * Removes only the first equal element and returns false when none matches.
     */
    override fun remove(displayProperty: DisplayProperty): Boolean {
        return super.remove(displayProperty)
    }

    override fun removeAt(index: Int): DisplayProperty {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
