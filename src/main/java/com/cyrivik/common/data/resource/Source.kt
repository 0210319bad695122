/*
 * Tells where a Resource's data came from; Resource defaults to Database.
 */
package com.cyrivik.common.data.resource

enum class Source {
	Network, Database
}
