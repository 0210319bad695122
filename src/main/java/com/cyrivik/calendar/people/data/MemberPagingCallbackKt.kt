/*
 * Sets 30 as the page size for member paging.
 */
@file:JvmName("MemberPagingCallbackKt")

package com.cyrivik.calendar.people.data

const val PAGE_SIZE = 30
