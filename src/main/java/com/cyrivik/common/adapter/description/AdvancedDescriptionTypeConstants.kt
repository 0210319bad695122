/*
 * String values of an item's type that getViewTypeForItem and AttachmentsSpanLookup compare
 * against to choose a row's layout and width.
 */
package com.cyrivik.common.adapter.description

const val AD_TYPE_TEXT = "text"
const val AD_TYPE_BUTTON = "button"
const val AD_TYPE_VIDEO = "video"
const val AD_TYPE_IMAGE = "image"
const val AD_TYPE_TWITTER = "twitter"
const val AD_TYPE_DOCUMENT = "document"
const val AD_TYPE_EVENT_DETAILS = "details"
const val AD_TYPE_CALENDAR_SETTINGS = "calendar_settings"
const val AD_TYPE_CHAT_BUTTON = "chat_button"
