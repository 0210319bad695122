/*
 * Exposes one contact's photo, name and account flag as observable fields for data binding; bind
 * copies a Contact in, treating a non-null id as having an account.
 */
package com.cyrivik.calendar.invite.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.cyrivik.calendar.invite.data.entity.Contact

class ContactViewModel(app: Application): AndroidViewModel(app) {

    val userImage = ObservableField<Any>()
    val userName = ObservableField<String>()
    val hasAccount = ObservableField<Boolean>()

    fun bind(contact: Contact) {
        userImage.set(contact.photo)
        userName.set(contact.name)
        hasAccount.set(contact.id != null)
    }
}
