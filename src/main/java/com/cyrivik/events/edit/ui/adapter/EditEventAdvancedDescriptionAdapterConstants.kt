/*
 * View type keys under which the adapter registers its delegates, plus http and https prefix
 * strings.
 */
package com.cyrivik.events.edit.ui.adapter

const val TYPE_EVENT_DETAILS = 1
const val TYPE_PHOTO = 2
const val TYPE_TEXT = 3
const val TYPE_DOCUMENT = 4
const val TYPE_VIDEO = 5
const val TYPE_BUTTON = 6
const val TYPE_TWITTER = 7
const val URL_PROTOCOL = "http://"
const val SECURE_URL_PROTOCOL = "https://"
