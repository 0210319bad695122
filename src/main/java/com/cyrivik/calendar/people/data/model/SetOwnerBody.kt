package com.cyrivik.calendar.people.data.model

//This class is used to define a JSON Body to send it to server
data class SetOwnerBody(
    val calendarId : String,
    val newOwnerId : String
)
