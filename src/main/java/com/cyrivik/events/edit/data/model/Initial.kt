/*
 * A stateless EditEventState singleton; every reference points to the one instance.
 */
package com.cyrivik.events.edit.data.model

object Initial : EditEventState()
