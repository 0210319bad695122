/*
 * Links an event to every public calendar with add permission except its source calendar, all in
 * one addLink call.
 */
package com.cyrivik.events.edit.usecases

import com.cyrivik.calendar.ICalendarRepository

class LinkToPublicCalendarsUseCase(val calendarRepo: ICalendarRepository) {
   suspend fun execute(eventId:String,sourceCalendarId: String){
       calendarRepo.getPublicCalendarsWithAddPermissions().mapNotNull {
           if(sourceCalendarId != it.calendarId){
               it.calendarId
           }else null
       }.toTypedArray().let {
           calendarRepo.addLink(eventId,sourceCalendarId,it)
       }
   }
}
