/*
 * Makes an attachment row a chat button: a click sends the attachment's calendarId to
 * ChatButtonViewModel, which calls back either navigateToChat to push ChatFragment or
 * errorOnNavigateToChat to show a toast and log.
 */
package com.cyrivik.common.adapter.description

import android.view.View
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.cyrivik.chat.ui.ChatButtonContract
import com.cyrivik.chat.ui.fragment.ChatFragment
import com.cyrivik.chat.ui.model.ChatButtonViewModel
import com.cyrivik.common.dependencies.router
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

import timber.log.Timber

internal class ChatButtonViewHolder(view: View, viewModelProvider: ViewModelProvider) : AdvancedDescriptionAdapter.BaseADViewHolder(view), ChatButtonContract.View {

    /**
     * Fetched and linked to this holder by setView only on the first click; holders that share one
     * provider share one view model instance.
     */
    private val viewModel: ChatButtonViewModel by lazy {
        viewModelProvider[ChatButtonViewModel::class.java].also {
            it.setView(this)
        }
    }

    override fun bind(attachment: AdvancedDescriptionViewType) {
        attachment as AttachmentItem
        // A null calendarId makes the click do nothing.
        itemView.setOnClickListener { attachment.calendarId?.let { viewModel.onClick(it) } }
    }

    override fun navigateToChat(conversationId: String) {
        // Throws if the context is not a LifecycleOwner.
        router.push(itemView.context as LifecycleOwner,
                ChatFragment::class,
                writeOptions = {
                    putString("conversation_id", conversationId)
                })
    }

    override fun errorOnNavigateToChat(e: Exception) {
        Toast.makeText(itemView.context, "No application can handle this request.", Toast.LENGTH_LONG).show()
        Timber.e(e, "No app to process a url link action!")
    }
}
