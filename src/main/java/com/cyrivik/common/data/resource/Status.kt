/*
 * The three load states a Resource reports through its status field.
 */
package com.cyrivik.common.data.resource

enum class Status {
	SUCCESS, ERROR, LOADING
}
