package com.cyrivik.calendar.invite.data

import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.common.dependencies.userRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class PeopleInviteRepository : IPeopleInviteRepository, CoroutineScope {
  /**
   * Both suspend calls switch to the IO dispatcher, so callers may invoke them from the main
   * thread.
   */
  override val coroutineContext: CoroutineContext = Dispatchers.IO

  /*
  ** In real project required data storage. Hour backup is that you remember only current session peoples.
  ** After fragment closed you forgot people that you has been invited before.
   */
  private val savedUsers: MutableList<Contact> = mutableListOf()

  /*
  ** In real project required data storage. Hour backup is that you remember only current session peoples.
  ** After fragment closed you forgot people that you has been invited before.
   */
  override fun saveContacts(contacts: Iterable<Contact>) {
    // Duplicates are kept; saving the same contact twice lists it twice.
    savedUsers += contacts
  }

  override suspend fun searchUsers(query: String): List<Contact> =
    withContext(coroutineContext) { userRepository.searchUsers(query) }

  override suspend fun getRecentUsers(): List<Contact> =
    withContext(coroutineContext) { savedUsers }
}
