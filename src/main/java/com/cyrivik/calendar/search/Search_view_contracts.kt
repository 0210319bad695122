/*
 * A request code plus key names for the query, guest flag and exit-animation option.
 */
package com.cyrivik.calendar.search

const val SEARCH_REQUEST_CODE = 1337
const val SEARCH_QUERY_KEY = "query"
const val SEARCH_IS_GUEST_KEY = "isGuest"
const val SEARCH_SHOW_EXIT_ANIMATION = "showAnimation"
