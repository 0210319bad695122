/*
 * onClick starts a coroutine on the main thread that asks chatRepository for the calendar's
 * conversation. On success it calls navigateToChat; otherwise it calls errorOnNavigateToChat with
 * the Exception thrown. setView must run before onClick, or the outcome is dropped. onCleared
 * cancels the lookups still running and drops the view.
 */
package com.cyrivik.chat.ui.model

import androidx.lifecycle.ViewModel
import com.cyrivik.chat.ui.ChatButtonContract
import com.cyrivik.common.dependencies.chatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Looks up a calendar's conversation and hands it to the view that opens the chat.
 */
class ChatButtonViewModel : ViewModel(), ChatButtonContract.Model {

    private val viewModelJob = Job()
    /**
     * The main dispatcher runs the view callbacks on the UI thread. Tying the scope to
     * viewModelJob lets onCleared cancel every launch at once.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var view: ChatButtonContract.View? = null

    override fun setView(view: ChatButtonContract.View) {
        this.view = view
    }

    override fun onClick(calendarId: String) {
        uiScope.launch {
            try {
                val conversation = chatRepository.getConversationId(calendarId)
                view?.navigateToChat(conversation.conversationId)
            } catch (e: Exception) {
                view?.errorOnNavigateToChat(e)
            }
        }
    }

    override fun onCleared() {
        // Cancels first, then drops the view, so no coroutine reaches a destroyed screen.
        viewModelJob.cancel()
        view = null
    }
}
