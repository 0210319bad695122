/*
 * Maps each wrapper type to a new wrapper; because containerView belongs to one instance, a fresh
 * wrapper per call keeps screens from sharing it.
 */
package com.cyrivik.common.ui.wrapper.factory

import com.cyrivik.common.ui.wrapper.BottomNavWrapper
import com.cyrivik.common.ui.wrapper.CollapsibleToolbarWrapper
import com.cyrivik.common.ui.wrapper.ContentViewWrapper
import com.cyrivik.common.ui.wrapper.ContentViewWrapperType
import com.cyrivik.common.ui.wrapper.ToolbarWrapper

fun getContentWrapper(wrapperType: ContentViewWrapperType): ContentViewWrapper {
    // This when is exhaustive, so a new enum value will not compile until it is mapped here.
    return when (wrapperType) {
        ContentViewWrapperType.COLLAPSIBLE_TOOLBAR -> CollapsibleToolbarWrapper()
        ContentViewWrapperType.BOTTOM_NAV_BAR -> BottomNavWrapper()
        ContentViewWrapperType.TOOLBAR -> ToolbarWrapper()
    }
}
