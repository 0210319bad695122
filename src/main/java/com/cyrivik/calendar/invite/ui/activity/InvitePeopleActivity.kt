/*
 * Screen side of the invite flow. The activity implements the contract's View and forwards toolbar
 * typing and result taps to InvitePeopleViewModel. The model answers through showResults,
 * showSelectedUsers, close and showError. showResults casts the recycler's adapter to
 * ContactsAdapter, so the adapter is set before initialize hands the view to the model. Every
 * observer uses the activity as its lifecycle owner, so updates stop when the activity is
 * destroyed.
 */
package com.cyrivik.calendar.invite.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityInvitePeopleBinding
import com.cyrivik.allcal.databinding.CardItemUserSearchBinding
import com.cyrivik.calendar.invite.data.entity.Contact
import com.cyrivik.calendar.invite.ui.ErrorTypes
import com.cyrivik.calendar.invite.ui.InvitePeopleContract
import com.cyrivik.calendar.invite.ui.model.ContactViewModel
import com.cyrivik.calendar.invite.ui.model.InvitePeopleViewModel
import com.cyrivik.common.activity.SearchToolbarActivity
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.utils.makeLongSnackbar
import com.google.android.material.chip.Chip

/**
 * Invites people to a calendar: the toolbar searches users, a tapped result becomes a chip, and
 * the invite button sends the invitations and finishes with their count under INVITE_NR_KEY.
 */
class InvitePeopleActivity : SearchToolbarActivity(), InvitePeopleContract.View {

    override val contentLayoutId = R.layout.activity_invite_people

    /**
     * Cast of the base class's content binding. It is valid only after super.onCreate has inflated
     * activity_invite_people through setupContentView.
     */
    private val binding get() = dataBinding as ActivityInvitePeopleBinding

    /**
     * Lazy, so the provider is asked only once the activity exists. ViewModelProviders returns the
     * same instance across configuration changes, which keeps the search and the selection.
     */
    private val viewModel: InvitePeopleViewModel by lazy {
        ViewModelProviders.of(this).get(InvitePeopleViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A tapped result goes straight to the model's invite list; the chips then follow through
        // showSelectedUsers.
        binding.recyclerView.adapter = ContactsAdapter(viewModel::addToInviteList)
        // startActivity always sets this extra. An intent without it throws a NullPointerException
        // here.
        viewModel.initialize(this, intent.getStringExtra(CALENDAR_ID_KEY)!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each keystroke and the keyboard action both search; searchNow is ignored on this screen.
     */
    override fun query(queryString: String, searchNow: Boolean) = viewModel.searchUsers(queryString)

    override fun showResults(results: LiveData<List<Any>>) {
        // A null list is shown as an empty one.
        results.observe(this, Observer {
            (binding.recyclerView.adapter as ContactsAdapter).updateList(it.orEmpty())
        })
    }

    override fun showSelectedUsers(selectedUsers: LiveData<MutableList<Contact>>) {
        selectedUsers.observe(this, Observer { contacts ->
            binding.inviteChipGroup.removeAllViews()
            // The chip group is rebuilt on every change, so the chips always match the current
            // list and its order.
            contacts.orEmpty().forEach { contact ->
                binding.inviteChipGroup.addView(Chip(this).apply {
                    // A contact without a name is shown by its email.
                    text = contact.name ?: contact.email
                    isCloseIconVisible = true
                    // Removal is keyed by email, so a contact without one passes null to the
                    // model.
                    setOnCloseIconClickListener { viewModel.removeFromInviteList(contact.email) }
                })
            }
        })
    }

    override fun close(invitedCount: Int) {
        // The caller reads the count under INVITE_NR_KEY when its result for INVITE_PEOPLE_REQUEST
        // arrives.
        setResult(Activity.RESULT_OK, Intent().putExtra(INVITE_NR_KEY, invitedCount))
        finish()
    }

    override fun showError(errorType: ErrorTypes) {
        // The when is exhaustive over the enum, so a new ErrorTypes value won't compile until it
        // is given a message.
        val message = when (errorType) {
            ErrorTypes.InviteLimitReached -> R.string.limit_hour_share_reached
            ErrorTypes.Network -> R.string.action_needs_network_connection
            ErrorTypes.Other -> R.string.action_couldnt_be_completed
        }
        makeLongSnackbar(getString(message)).show()
    }

    /**
     * One card a contact; a tap hands the contact to onContactClick.
     */
    private class ContactsAdapter(private val onContactClick: (Contact) -> Unit) : GenericRecyclerAdapter() {

        override fun getItemViewType(position: Int) = R.layout.card_item_user_search

        override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
            // Smart cast: any item in the list that is not a Contact throws ClassCastException.
            item as Contact
            val binding = viewHolder.dataBinding as CardItemUserSearchBinding
            // Keyed by email, the one field every result has, so each contact keeps its own model.
            binding.viewModel = viewModelProvider.get(item.email ?: item.id.orEmpty(), ContactViewModel::class.java)
                .apply { bind(item) }
            binding.root.setOnClickListener { onContactClick(item) }
        }
    }

    companion object {
        const val INVITE_NR_KEY = "invite_nr_key"
        /**
         * Request code for startActivityForResult; the caller matches it to recognise this
         * screen's result.
         */
        const val INVITE_PEOPLE_REQUEST = 18
        private const val CALENDAR_ID_KEY = "calendar_id_intent_key"

        fun startActivity(activity: Activity, calendarId: String) {
            val intent = Intent(activity, InvitePeopleActivity::class.java).putExtra(CALENDAR_ID_KEY, calendarId)
            activity.startActivityForResult(intent, INVITE_PEOPLE_REQUEST)
        }
    }
}
