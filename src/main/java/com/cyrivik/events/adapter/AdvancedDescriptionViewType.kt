/*
 * Serializable base class for description entries: each entry has an optional id and a required
 * type string.
 */
package com.cyrivik.events.adapter

import java.io.Serializable

abstract class AdvancedDescriptionViewType(open val id: String? = null, open val type: String) :
    Serializable
