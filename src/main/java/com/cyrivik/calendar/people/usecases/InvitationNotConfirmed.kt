package com.cyrivik.calendar.people.usecases

/**
 * Unchecked exception with a fixed message; ErrorStatus has a same-named entry.
 */
class InvitationNotConfirmed : RuntimeException("The selected member hasn't accepted the invitation to this calendar.")
