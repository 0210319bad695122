package com.cyrivik.common.data.model.schedule

/**
 * The itemType value picks which row layout the item uses.
 */
interface SectionItem {
    val sectionId: String
    val itemType: Int
}
