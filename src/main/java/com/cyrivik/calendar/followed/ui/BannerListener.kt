/*
 * Callbacks for a banner's go-to and close actions.
 */
package com.cyrivik.calendar.followed.ui

interface BannerListener {
    fun onGoToClick()
    fun onCloseClick()
}
