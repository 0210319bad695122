/*
 * Builds ChatViewModel with its Application and CalendarRepository, constructor arguments that the
 * default ViewModelProvider factory cannot supply.
 */
package com.cyrivik.chat.ui.model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyrivik.calendar.CalendarRepository

class ChatViewModelFactory(
    private val application: Application,
    private val calendarRepository: CalendarRepository
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a ChatViewModel is returned whatever modelClass asks for, so this
     * factory must be used only for ChatViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChatViewModel(application, calendarRepository) as T
}
