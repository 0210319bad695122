/*
 * Holds a notification's mutable response state, plus optional labels and colors for its accept
 * and decline buttons.
 */
package com.cyrivik.activity.ui.model

class NotificationUiModel(
    var accepted: Boolean,
    var isPending: Boolean,
    val acceptString: String?,
    val declineString: String?,
    val acceptResponseString: String?,
    val declineResponseString: String?,
    val acceptColor: String?,
    val declineColor: String?
)
