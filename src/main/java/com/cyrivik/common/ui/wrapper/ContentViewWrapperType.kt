/*
 * Lists the frames a screen can be wrapped in, one per wrapper.
 */
package com.cyrivik.common.ui.wrapper

enum class ContentViewWrapperType {
    COLLAPSIBLE_TOOLBAR,
    BOTTOM_NAV_BAR,
    TOOLBAR
}
