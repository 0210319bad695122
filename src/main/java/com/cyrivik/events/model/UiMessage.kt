package com.cyrivik.events.model

/**
 * A message the event details screen shows once. LostAccessUiMessage: the event is no longer
 * stored for this user.
 */
sealed class UiMessage {

    /**
     * The class is sealed, so a when over UiMessage must cover every subclass.
     */
    object LostAccessUiMessage : UiMessage()
}
