/*
 * Gives each row of a GridLayoutManager a span size of 1 or 2; computePositions stores these sizes
 * and getSpanSize reads them back. Every non-button row gets 2. Consecutive buttons are paired at
 * 1 each, while a leftover odd button, or one with long text, takes 2. computePositions must run
 * again on the shown list whenever that list changes, because getSpanSize only reads the stored
 * table.
 */
package com.cyrivik.common.adapter.description

import android.content.Context
import android.util.SparseIntArray

import androidx.recyclerview.widget.GridLayoutManager

import com.cyrivik.R
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

class AttachmentsSpanLookup(
    val context: Context
) : GridLayoutManager.SpanSizeLookup() {

    private val positions: SparseIntArray = SparseIntArray()

    /**
     * When the list is empty, the placeholder text item is added to the caller's own list, so the
     * adapter must show that same list object.
     */
    fun computePositions(attachments: MutableList<AdvancedDescriptionViewType>, shouldAddEmptyMessage: Boolean = true) {
        if (shouldAddEmptyMessage) {
            addEmptyMessage(attachments)
        }
        // clear positions list
        positions.clear()

        var instantCount = 0
        // number of consecutive buttons seen so far
        var buttonsCount = 0
        attachments.forEachIndexed { i, item ->
            val prevItem = if (i > 0) attachments[i - 1] else null
            val nextItem = if (attachments.lastIndex != i) attachments[i + 1] else null
            // Example: three short buttons in a row give 1, 1, 2. The first two each have a button
            // after them. The last has no button after it and follows an even count of two, so it
            // takes 2. Two buttons give 1, 1, because the last one follows an odd count.
            val spanSize: Int = when {
                item.type == AD_TYPE_BUTTON -> {
                    var buttonSpan = if (nextItem?.type == AD_TYPE_BUTTON) 1 else 2
                    if (prevItem?.type == AD_TYPE_BUTTON && nextItem?.type != AD_TYPE_BUTTON) {
                        buttonSpan = if (buttonsCount % 2 == 0) 2 else 1
                    }
                    buttonsCount++
                    if (isLargeButtonText(item) || isLargeButtonText(nextItem) && (buttonsCount - 1) % 2 == 0) {
                        buttonsCount = 0
                        2
                    } else {
                        buttonSpan
                    }
                }
                else -> {
                    // A non-button row ends any run of buttons, so the next button starts pairing
                    // from zero.
                    buttonsCount = 0
                    2
                }
            }
            positions.put(instantCount++, spanSize)
        }
    }

    private fun addEmptyMessage(newList: MutableList<AdvancedDescriptionViewType>) {
        if (newList.isNotEmpty()) return
        newList.add(
            AttachmentItem(
                type = AD_TYPE_TEXT,
                text = context.getString(R.string.empty_attachments_you_can_add_via_link_s, "https://api.sampleapp.example")
            )
        )
    }

    /**
     * Long means 15 or more characters; an item that is not an AttachmentItem, or whose text is
     * null, never counts as long.
     */
    private fun isLargeButtonText(item: AdvancedDescriptionViewType?) =
        (item?.type == AD_TYPE_BUTTON && (item as? AttachmentItem)?.text != null &&
                item.text!!.length >= 15)

    /**
     * SparseIntArray.get returns 0 for a position that computePositions never stored.
     */
    override fun getSpanSize(position: Int): Int {
        return positions.get(position)
    }
}
