/*
 * Shows one calendar's members as a paged list and lets the user change each member's role and
 * permission toggles, select members to remove or to make owner in an action mode, and open other
 * users' profiles. onViewCreated reads the calendar id, attaches the adapter with a
 * MemberRecyclerActions instance, initialises and binds the PeopleViewModel, and subscribes to the
 * search query held by the hosting pager's adapter; each query rebuilds the paged list through
 * setupPageList. The view model reports back through showMembers, showError, setActionCount and
 * onActionCompleted. The SimpleActionModeCallback calls back into onPrepareActionMenu,
 * onActionVisibilityChange and onActionItemClick, while the view model holds the selected-member
 * list that the row checkboxes fill.
 */
package com.cyrivik.calendar.detail.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentHelpersBinding
import com.cyrivik.calendar.invite.ui.activity.InvitePeopleActivity
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.ui.ErrorStatus
import com.cyrivik.calendar.people.ui.PeopleContract
import com.cyrivik.calendar.people.ui.activity.MembersAdapter
import com.cyrivik.calendar.people.ui.model.MemberItemViewModel
import com.cyrivik.calendar.people.ui.model.PeopleViewModel
import com.cyrivik.calendar.people.usecases.model.VolatileMember
import com.cyrivik.common.BaseApp
import com.cyrivik.common.adapter.base.GenericRecyclerActions
import com.cyrivik.common.behavior.ScrollAwareFabBehavior
import com.cyrivik.common.behavior.hideByCoordinatedTranslateY
import com.cyrivik.common.behavior.showByCoordinatedTranslateY
import com.cyrivik.common.data.paging.helper.NetworkState
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.ui.ActionModeBuilder
import com.cyrivik.common.ui.OnActionItemClickListener
import com.cyrivik.common.ui.OnActionsVisibleListener
import com.cyrivik.common.ui.SimpleActionModeCallback
import com.cyrivik.common.ui.SpacingItemDecoration
import com.cyrivik.common.ui.TaskResult
import com.cyrivik.common.utils.activity
import com.cyrivik.common.utils.getView
import com.cyrivik.common.utils.internetConnectionLost
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.common.utils.makeShortSnackbar
import com.cyrivik.common.utils.makeSnackbar
import com.cyrivik.common.utils.setItemTextColor
import com.cyrivik.common.utils.showConfirmationDialog
import com.cyrivik.profile.others.ui.OtherUserProfileActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/**
 * Implements the view contract that the view model calls into, plus the three action-mode
 * interfaces; the callback object below receives this fragment as all three listeners.
 */
class HelpersFragment : Fragment(), PeopleContract.View, OnActionsVisibleListener,
        OnActionItemClickListener, ActionModeBuilder {

    /**
     * Fetched lazily on first access and scoped to this fragment, so every call in the fragment
     * reaches the same PeopleViewModel instance.
     */
    private val viewModel: PeopleViewModel by lazy {
        ViewModelProviders.of(this).get(PeopleViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: FragmentHelpersBinding

    /**
     * Stays null until onCreateOptionsMenu runs, so showMembers uses a safe call and list
     * emissions that arrive earlier leave the menu untouched.
     */
    private var editMenuItem: MenuItem? = null

    /**
     * This single mode object is shared by the options menu, the row checkboxes and
     * onActionCompleted, which start, invalidate, retitle and finish it.
     */
    val actionMode = SimpleActionModeCallback().apply {
        onActionsVisibleListener = this@HelpersFragment
        onActionItemClickListener = this@HelpersFragment
        actionModeBuilder = this@HelpersFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentHelpersBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a calendar id the method returns before the view model or adapter are set up,
        // leaving the list empty; newInstance() with its default null argument leads here.
        val calendarId = arguments?.getString(ARG_KEY_CALENDAR_ID) ?: return

        // Binding variables used by the layout's expressions.
        dataBinding.view = this
        dataBinding.viewModel = viewModel
        dataBinding.recyclerViewMembers.layoutManager = LinearLayoutManager(requireContext())

        val adapter = MembersAdapter()
        // Actions are set before the adapter is attached, so rows created afterwards already have
        // their click handlers.
        adapter.setActions(MemberRecyclerActions())
        dataBinding.recyclerViewMembers.adapter = adapter
        dataBinding.recyclerViewMembers.addItemDecoration(
                SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.people_vertical_spacing)))

        // makes the fab scroll aware
        val fab = dataBinding.fab
        ((fab.layoutParams) as CoordinatorLayout.LayoutParams).behavior = ScrollAwareFabBehavior()

        // The calendar id is handed to the view model before refresh and bindView use it; the
        // refresh is skipped when BaseApp reports no connection.
        viewModel.initialise(calendarId)
        if (((requireContext().applicationContext as BaseApp).isConnected())) {
            viewModel.refresh()
        }
        viewModel.bindView(this)

        observeQuery()
    }

    private fun observeQuery() {
        // The pager adapter is cast to CommunityFragment.DetailsPagerAdapter, so a pager holding
        // any other adapter throws ClassCastException; observing with viewLifecycleOwner removes
        // the observer when this view is destroyed.
        val viewPager: ViewPager = activity().getView()
            .findViewById(com.cyrivik.allcal.R.id.view_pager_community)
        (viewPager.adapter as CommunityFragment.DetailsPagerAdapter).query.observe(viewLifecycleOwner, Observer { query ->
            onQueryUpdate(query)
        })
    }

    /**
     * Every emitted query, including repeats, rebuilds the view model's paged list.
     */
    private fun onQueryUpdate(query: String) {
        viewModel.setupPageList(query)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_people_menu, menu)
        // Kept so showMembers can hide or show the edit item once data arrives.
        editMenuItem = menu.findItem(R.id.edit_people)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_people -> startActionMode()
        }
        // After starting action mode the superclass result is still returned rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            // Only an OK result carrying data with request code 18 is handled; a missing
            // "invite_nr_key" extra reads as 0, and 0 or less shows no snackbar.
            if ((resultCode == Activity.RESULT_OK) && (requestCode == 18)) {
                dataBinding.root?.let {
                    val inviteNr = data.getIntExtra("invite_nr_key", 0)
                    if (inviteNr > 0) {
                        requireActivity().makeSnackbar(getString(R.string.invited_d_people, inviteNr), Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onPrepareActionMenu(actionMode: ActionMode, menu: Menu): Boolean {
        // When removal is disabled the remove item is only dimmed, not hidden, so tapping it still
        // reaches onActionItemClick, which then reports NoMembersSelected; set-owner is hidden
        // instead.
        val removeMemberMenuItemColor: Int = if (viewModel.isRemovalEnabled) {
            R.color.white
        } else {
            R.color.translucent_white
        }
        menu.findItem(R.id.set_owner)?.isVisible = viewModel.isChangeOwnerEnabled
        menu.setItemTextColor(requireContext(), R.id.remove_member, removeMemberMenuItemColor)

        // Returning true makes the action mode redraw the menu with these changes.
        return true
    }

    /**
     * Runs both when the mode appears and when it closes, and clears the removal list each time,
     * so every selection session starts empty.
     */
    override fun onActionVisibilityChange(visible: Boolean) {
        val membersAdapter = dataBinding.recyclerViewMembers.adapter as MembersAdapter
        membersAdapter.setInActionMode(visible)
        viewModel.clearRemoveIdsList()

        val fab = dataBinding.fab
        val behavior = ((fab.layoutParams) as CoordinatorLayout.LayoutParams).behavior
        (behavior as? ScrollAwareFabBehavior)?.setEnabled(!visible)
        if (visible) {
            fab.hideByCoordinatedTranslateY()
        } else {
            fab.showByCoordinatedTranslateY()
        }
    }

    override fun onActionItemClick(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.remove_member -> {
                if (viewModel.isRemovalEnabled) {
                    // Removal runs only from the dialog's positive button; dismissing the dialog
                    // leaves the selection as it is.
                    requireActivity().showConfirmationDialog(R.string.calendar_people_remove_confirmation_dialog_message) { _, _ ->
                        viewModel.removeCalendarMembers()
                    }
                } else {
                    showError(ErrorStatus.NoMembersSelected)
                }
            }
            // Changing the owner runs straight away, without a confirmation dialog.
            R.id.set_owner -> viewModel.changeCalendarOwner()
        }
    }

    override fun onInviteClick() {
        // Reads the calendar id again from the arguments; nothing starts when it is absent.
        arguments?.getString(ARG_KEY_CALENDAR_ID)?.let { InvitePeopleActivity.startActivity(requireActivity(), it) }
    }

    override fun onActionCompleted(actionResult: Pair<Any, Any?>) {
        // The first element must be a Boolean, or the cast throws; the second is cast to Int only
        // on the true branch, e.g. (true, 3) refreshes, closes the mode and shows the
        // removed-members message with 3.
        val actionSuccessful = actionResult.first as Boolean
        val rootParent = dataBinding.root
        if (actionSuccessful) {
            val result = actionResult.second as Int
            viewModel.refresh()
            actionMode.finishActionMode()
            val message = getString(R.string.removed_d_members, result)
            rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG)?.show()
        } else {
            // Any other result also refreshes the list and closes the mode before showing the
            // owner message.
            viewModel.refresh()
            actionMode.finishActionMode()
            val message = getString(R.string.member_was_set_as_owner)
            rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG)?.show()
        }
    }

    override fun setActionCount(count: Int) {
        // A count of 0, such as after unchecking the last member, clears the title instead of
        // showing "0 selected".
        if (count > 0) {
            actionMode.setTitle(getString(R.string.d_selected, count))
        } else {
            actionMode.setTitle(null)
        }
    }

    // paged list section
    // =======================================================

    override fun showMembers(pagedList: LiveData<PagedList<Member>>, networkState: LiveData<NetworkState>) {
        // Nothing is observed when the adapter is not a MembersAdapter; both LiveData are observed
        // with the fragment itself as lifecycle owner.
        val membersAdapter = dataBinding.recyclerViewMembers.adapter as? MembersAdapter
        membersAdapter?.let {
            pagedList.observe(this, Observer {
                // Edit menu visibility is checked again on every emitted page list, before the
                // list is submitted.
                editMenuItem?.run { isVisible = viewModel.arePeopleEditable() }
                membersAdapter.submitList(it)
            })

            networkState.observe(this, Observer {
            })
        }
    }

    // =======================================================

    override fun showError(status: ErrorStatus) {
        val rootParent = dataBinding.root
        // Every ErrorStatus maps to one long snackbar; NotEnoughPermissions and
        // EditPermissionNotFound show the same text, and MemberLimitReached asks for a single
        // selection.
        when (status) {
            ErrorStatus.NetworkError -> {
                val message = getString(R.string.action_needs_network_connection)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.InternalServerError -> {
                val message = getString(R.string.action_couldnt_be_completed)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.InvitationNotConfirmed -> {
                val message = getString(R.string.member_did_not_accept_invitation)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.IsPersonalCalendar -> {
                val message = getString(R.string.cant_change_owner_of_personal_calendar)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.NotCalendarOwner -> {
                val message = getString(R.string.cant_change_owner_of_unowned_calendar)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.NotEnoughPermissions -> {
                val message = getString(R.string.not_enough_permissions)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.MemberLimitReached -> {
                val message = getString(R.string.please_select_only_one_to_set_owner)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.UserWithoutFullPermissions -> {
                val message = getString(R.string.ownership_needs_full_permissions)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.NoMembersSelected -> {
                val message = getString(R.string.please_select_a_member_to_remove)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.CantRemoveYourself -> {
                val message = getString(R.string.user_cant_remove_himself_from_calendar)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
            ErrorStatus.EditPermissionNotFound -> {
                val message = getString(R.string.not_enough_permissions)
                rootParent.makeSnackbar(message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun startActionMode() {
        // Does nothing when the members are not editable; both the edit menu item and
        // toggleActionMode pass through this check.
        if (viewModel.arePeopleEditable()) {
            actionMode.startActionMode(requireActivity() as AppCompatActivity, R.menu.action_mode_manage_people_menu)
        }
    }

    companion object {

        private const val ARG_KEY_CALENDAR_ID = "CalendarId"

        /**
         * A null calendarId is still stored, which makes onViewCreated return early.
         */
        fun newInstance(calendarId: String? = null) = HelpersFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY_CALENDAR_ID, calendarId)
            }
        }
    }

    /**
     * Inner class so its handlers can reach the fragment's viewModel, actionMode, lifecycleScope
     * and dataBinding; onViewCreated hands an instance to the adapter.
     */
    inner class MemberRecyclerActions : GenericRecyclerActions() {
        /**
         * Index in R.array.roles that is preselected when the member's current role is not in that
         * array.
         */
        private val HELPER_LIST_INDEX = 1

        fun onRoleClick(view: View, model: MemberItemViewModel) {
            // Owners' roles cannot be changed here; a null isOwner counts as not an owner.
            if (model.isOwner.get() == true) {
                return
            }
            val roles = view.context.resources.getStringArray(R.array.roles)
            // A role missing from the array gives indexOf -1, so index 1 is preselected instead.
            val selected = roles.indexOf(model.role.get()).let { if (it > -1) it else HELPER_LIST_INDEX }
            // Starts at the preselected role, so pressing OK without choosing posts the current
            // role again.
            var role = roles[selected]
            val alertDialog = AlertDialog.Builder(view.context)
                    .setTitle(R.string.set_role)
                    .setSingleChoiceItems(roles, selected) { _, position: Int ->
                        role = roles[position]
                    }
                    .setPositiveButton(R.string.ok) { _, _ ->
                        lifecycleScope.launch {
                            model
                                .postRole(role)
                                .also { processResult(it) }
                        }
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
            alertDialog.show()
        }

        fun onCheckedMemberId(volatileMember: VolatileMember, isChecked: Boolean) {
            // Each check change updates the view model's removal list and then invalidates the
            // mode, so onPrepareActionMenu recomputes the remove and set-owner items.
            if (isChecked) {
                viewModel.addToRemoveIdsList(volatileMember)
                actionMode.invalidateMode()
            } else {
                viewModel.deleteFromRemoveIdsList(volatileMember)
                actionMode.invalidateMode()
            }
        }

        /**
         * Returns true even when startActionMode declines to start because the members are not
         * editable.
         */
        fun toggleActionMode() = true.also { startActionMode() }

        fun toggleView(model: MemberItemViewModel) {
            // Each toggle follows the same pattern: a suspend call on the row model, whose
            // TaskResult goes to processResult.
            lifecycleScope.launch {
                model.toggleView()
                        .also { processResult(it) }
            }
        }

        fun toggleAdd(model: MemberItemViewModel) {
            lifecycleScope.launch {
                model.toggleAdd()
                        .also { processResult(it) }
            }
        }

        fun toggleShare(model: MemberItemViewModel) {
            lifecycleScope.launch {
                model.toggleShare()
                        .also { processResult(it) }
            }
        }

        fun toggleEdit(model: MemberItemViewModel) {
            lifecycleScope.launch {
                model.toggleEdit()
                        .also { processResult(it) }
            }
        }

        fun openUserProfile(userId: String?) {
            // A null or empty id is reported as an unregistered person and no network check is
            // made.
            if (userId.isNullOrEmpty()) {
                makeLongSnackbar(getString(R.string.person_not_registered)).show()
            } else {
                // Requires the fragment's view to exist; view!! throws once it has been destroyed.
                val view = this@HelpersFragment.view!!
                when {
                    // The connection check comes first, so offline taps show the network message
                    // even for the current user's own id.
                    view.internetConnectionLost() -> {
                        makeLongSnackbar(getString(R.string.action_needs_network_connection)).show()
                    }
                    // The profile is pushed only when isCurrentUser returns false for this id; when
                    // it returns true nothing happens.
                    !viewModel.isCurrentUser(userId) -> {
                        router.push(this@HelpersFragment, OtherUserProfileActivity::class) {
                            putString("userId", userId)
                        }
                    }
                }
            }
        }

        private fun processResult(result: TaskResult) {
            val message = result.message
            val rootParent = dataBinding.rootParent
            // A snackbar is shown only when the result is not Ignore and its message has visible
            // text; an Ignore result stays silent whatever its message.
            if (result != TaskResult.Ignore && !message.isNullOrBlank()) {
                rootParent.makeShortSnackbar(message).show()
            }
        }
    }
}
