/*
 * Holder of one mutable completion flag that can be read and reassigned.
 */
package com.cyrivik.events.edit.data.model

class UpdateCompleteStatusApiModel(var hasBeenCompleted: Boolean)
