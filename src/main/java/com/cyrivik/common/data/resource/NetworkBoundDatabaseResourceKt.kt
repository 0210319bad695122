/*
 * Holds the error message reported when database data reloaded after a network save is null.
 */
@file:JvmName("NetworkBoundDatabaseResourceKt")

package com.cyrivik.common.data.resource

const val DATA_NOT_FOUND = "db data not found"
