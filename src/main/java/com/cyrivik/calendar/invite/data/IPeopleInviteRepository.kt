package com.cyrivik.calendar.invite.data

import com.cyrivik.calendar.invite.data.entity.Contact

interface IPeopleInviteRepository {
  /**
   * Runs a remote user search for the given query text.
   */
  suspend fun searchUsers(query: String): List<Contact>

  /*
  ** In real project required data storage. Hour backup is that you remember only current session peoples.
  ** After fragment closed you forgot people that you has been invited before.
   */

  suspend fun getRecentUsers(): List<Contact>

  /*
  ** In real project required data storage. Hour backup is that you remember only current session peoples.
  ** After fragment closed you forgot people that you has been invited before.
   */

  fun saveContacts(contacts: Iterable<Contact>)
}
