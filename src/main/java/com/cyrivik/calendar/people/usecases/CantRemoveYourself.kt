package com.cyrivik.calendar.people.usecases

/**
 * Unchecked exception with a fixed message; ErrorStatus has a same-named entry.
 */
class CantRemoveYourself: RuntimeException("You can't remove yourself from a calendar!")
