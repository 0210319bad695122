/*
 * Backs one member row of a calendar's people list for data binding. initialise copies a Member
 * into observable fields, mirrors its permission flags and fills the role text later in a
 * coroutine. The toggle methods and postRole build a new permission set from the flags currently
 * shown. changePermissions shows that set at once, sends it through the use case, restores the
 * member's stored flags if the call throws, and reports the outcome as a TaskResult through
 * handleException. initialise must run first: until then the toggles return ignore and postRole
 * returns Failed.
 */
package com.cyrivik.calendar.people.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cyrivik.R
import com.cyrivik.auth.SessionManager
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.data.entity.MemberPermissions
import com.cyrivik.calendar.people.data.entity.Role
import com.cyrivik.calendar.people.usecases.ChangeMemberPermissionsParam
import com.cyrivik.calendar.people.usecases.ChangeMemberPermissionsUseCase
import com.cyrivik.calendar.people.usecases.EditPermissionNotFound
import com.cyrivik.calendar.people.usecases.GetMemberUseCase
import com.cyrivik.calendar.people.usecases.model.VolatileMember
import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.BaseApp
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.memberRepository
import com.cyrivik.common.ui.TaskResult
import com.cyrivik.common.utils.StrictObservableField
import com.cyrivik.common.utils.plusAssign
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class MemberItemViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Parent job of uiScope, which runs on the main dispatcher; onCleared cancels it. This scope
     * is separate from viewModelScope, which initialise uses.
     */
    private val viewModelJob = Job()
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val changeMemberPermissionsUseCase = ChangeMemberPermissionsUseCase(memberRepository)
    private val memberUseCase = GetMemberUseCase(memberRepository)
    private val getCalendarUseCase = GetCalendarUseCase(calendarRepository)
    /**
     * Loaded by the init coroutine and read only by changePermissions to block edits to your own
     * permissions. While it is null that check never matches.
     */
    private var currentUser: Member? = null
    /**
     * These three strings are compared against the spinner selection in postRole and also stored
     * as the Role name of the edited copy.
     */
    private val MANAGER_ROLE = "Manager"
    private val BLOCKED_ROLE = "Blocked"
    private val HELPER_ROLE = "Helper"
    /**
     * Last member passed to initialise. It is compared to skip rebinding, and it is the base
     * copied by every permission change.
     */
    private var member: Member? = null

    var memberId = ObservableField<String>()
    var userId = ObservableField<String>()
    var name = ObservableField<String>()
    var calendarId = ObservableField<String>()
    var email = ObservableField<String>()
    var imageLink = ObservableField<String>()
    var isInvitationConfirmed = StrictObservableField(false)

    /**
     * Permission flags as currently shown. Each toggle derives its next value from these flags,
     * not from member.permissions, so an earlier optimistic update carries into the next toggle.
     */
    var canViewPermission = StrictObservableField(false)
    var canAddPermission = StrictObservableField(false)
    var canSharePermission = StrictObservableField(false)
    var canEditPermission = StrictObservableField(false)
    var arePermissionsVisible = StrictObservableField(false)
    var isSelected = StrictObservableField(false)
    var isInActionMode = StrictObservableField(false)
    var isOwner = ObservableField(false)
    var role = ObservableField<String?>()


    /**
     * Looks up the current user's Member in this calendar at construction. Any exception goes to
     * handleException, and the returned TaskResult is dropped here.
     */
    init {
        uiScope.launch {
            try {
                val currentUserId = SessionManager.getInstance(getApplication()).accountUserId ?: ""
                currentUser = memberUseCase.execute(Pair(calendarId.get()!!, currentUserId))
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    /**
     * Action mode and selection are reset on every call. Fields are rebound only when a different
     * member (by equals) arrives. If the new member has null permissions, the previous flags stay
     * in place.
     */
    fun initialise(member: Member, isInActionMode: Boolean) {
        this.isInActionMode.set(isInActionMode)
        isSelected.set(false)
        if (this.member == null || this.member != member) {
            memberId += member.memberId
            userId += member.userId
            name += member.name
            calendarId += member.calendarId
            email += member.email
            imageLink += member.imageLink
            isInvitationConfirmed += member.isConfirmed
            member.permissions?.let {
                updateUiPermissions(it)
            }
            // Running async since it's needed to call a suspend method
            viewModelScope.launch {
                role += getRoleText(member)
            }
            this.member = member
        }
    }

    /**
     * Cases are checked in order: an explicit role name (capitalised), then unconfirmed members
     * (text depends on whether the calendar is public), owner, edit, view plus share, and finally
     * all flags false. Example: no role, confirmed, not owner, view=true, share=true, edit=false
     * gives the helper string. view=true with share=false and edit=false matches no case, so the
     * fallback is returned.
     */
    private suspend fun getRoleText(member: Member): String {
        var role = member.role?.name
        val calendar = getCalendarUseCase.execute(calendarId.get()!!)

        when {
            !role.isNullOrBlank() -> role = role!!.capitalize()
            !member.isConfirmed -> {
                if (calendar != null && calendar.isPublic)
                    role = getApplication<BaseApp>().getString(R.string.waiting_for_approval)
                else
                    role = getApplication<BaseApp>().getString(R.string.willing_to_help)
            }
            isOwner.get() == true -> role = getApplication<BaseApp>().getString(R.string.is_calendar_owner)
            canEditPermission.get() -> role = getApplication<BaseApp>().getString(R.string.is_calendar_manager)
            canViewPermission.get() && canSharePermission.get() -> role = getApplication<BaseApp>().getString(R.string.is_calendar_helper)
            !canViewPermission.get() && !canEditPermission.get() && !canAddPermission.get() && !canSharePermission.get() -> role = getApplication<BaseApp>().getString(R.string.is_calendar_blocked)
        }

        return role ?: "I am error"
    }

    /**
     * Null flags in the permissions object are shown as false.
     */
    private fun updateUiPermissions(permissions: MemberPermissions) {
        canViewPermission += permissions.canView ?: false
        canAddPermission += permissions.canAdd ?: false
        canSharePermission += permissions.canShare ?: false
        canEditPermission += permissions.canEdit ?: false
        isOwner += permissions.isOwner ?: false
    }

    /**
     * Turning view off also clears share and edit. Turning it on keeps their current values.
     * Example: view/share/edit all true gives all false.
     */
    suspend fun toggleView(): TaskResult {
        if (member == null)
            return TaskResult.ignore("Not Initialized")
        val permissions = member?.permissions
        if (permissions == null)
            return TaskResult.ignore("Not Initialized")

        val newView = !canViewPermission.get()
        val newShare = if (newView) canSharePermission.get() else false
        val newEdit = if (newView) canEditPermission.get() else false

        return changePermissions(member!!, permissions.copy(
                canView = newView,
                canShare = newShare,
                canEdit = newEdit
        ))
    }

    /**
     * Turning add off also clears edit, so edit never stays on without add.
     */
    suspend fun toggleAdd(): TaskResult {
        if (member == null)
            return TaskResult.ignore("Not Initialized")
        val permissions = member?.permissions
        if (permissions == null)
            return TaskResult.ignore("Not Initialized")

        val newAdd = !canAddPermission.get()
        val newEdit = if (newAdd) canEditPermission.get() else false

        return changePermissions(member!!, permissions.copy(
                canAdd = newAdd,
                canEdit = newEdit
        ))
    }

    /**
     * Turning share on forces view on. Turning share off leaves view unchanged.
     */
    suspend fun toggleShare(): TaskResult {
        if (member == null)
            return TaskResult.ignore("Not Initialized")
        val permissions = member?.permissions
        if (permissions == null)
            return TaskResult.ignore("Not Initialized")

        val newShare = !canSharePermission.get()
        val newView = if (newShare) true else canViewPermission.get()

        return changePermissions(member!!, permissions.copy(
                canView = newView,
                canShare = newShare
        ))
    }

    /**
     * Turning edit on forces add and view on. Turning it off leaves add and view unchanged.
     * Together with the other toggles, this keeps edit implying add and view, and share implying
     * view.
     */
    suspend fun toggleEdit(): TaskResult {
        if (member == null)
            return TaskResult.ignore("Not Initialized")
        val permissions = member?.permissions
        if (permissions == null)
            return TaskResult.ignore("Not Initialized")

        val newEdit = !canEditPermission.get()
        val newAdd = if (newEdit) true else canAddPermission.get()
        val newView = if (newEdit) true else canViewPermission.get()

        return changePermissions(member!!, permissions.copy(
                canAdd = newAdd,
                canView = newView,
                canEdit = newEdit
        ))
    }


    /**
     * Refuses the change when the target is the signed-in user. Otherwise the flags are shown
     * before the request is sent.
     */
    private suspend fun changePermissions(member: Member, permissions: MemberPermissions): TaskResult {

        if (currentUser?.userId == member.userId)
            return TaskResult.fail(getApplication<BaseApp>().resources.getString(R.string.cant_change_your_permissions))

        try {
            updateUiPermissions(permissions)
            changeMemberPermissionsUseCase.execute(ChangeMemberPermissionsParam(
                    calendarId.get() as String, member, permissions)
            )

        } catch (e: Exception) {
            // Rolls the UI back to the member's stored permissions. Callers pass either
            // this.member or a role-only copy of it, so these are the flags shown before the
            // change. If they are null, the new flags stay visible.
            member.permissions?.let {
                updateUiPermissions(member.permissions!!)
            }
            return handleException(e)
        }

        return TaskResult.success()
    }

    /**
     * EditPermissionNotFound and HTTP 403 both become "not enough permissions". Connection and DNS
     * failures become the network message. HTTP 429 (Too Many Requests) becomes the hourly
     * share-limit message. Anything else is ignored with the exception message attached.
     */
    private fun handleException(e: Exception): TaskResult {
        Timber.w(e, "Treated silently.")
        val resources = getApplication<BaseApp>().resources
        return when {
            e is EditPermissionNotFound -> TaskResult.fail(resources.getString(R.string.not_enough_permissions))
            e is ConnectException || e is UnknownHostException -> TaskResult.fail(resources.getString(R.string.action_needs_network_connection))
            e is HttpException -> {
                when (e.code()) {
                    HttpURLConnection.HTTP_FORBIDDEN -> TaskResult.fail(resources.getString(R.string.not_enough_permissions))
                    429 -> TaskResult.fail(resources.getString(R.string.limit_hour_share_reached))
                    else -> TaskResult.ignore("Not handled! " + e.message)
                }
            }
            else -> TaskResult.ignore("Not handled! " + e.message)
        }
    }

    /**
     * Manager grants all four flags, Helper grants view and share only, and Blocked clears all
     * four. A null or unrecognised selection throws IllegalStateException instead of returning a
     * result.
     */
    suspend fun postRole(selectedItem: String?): TaskResult {
        val currentMember = member ?: return TaskResult.Failed
        var newPermissions: MemberPermissions?
        var newMember: Member

        when (selectedItem) {
            MANAGER_ROLE -> {
                newMember = currentMember.copy(role = Role(currentMember.memberId, MANAGER_ROLE))
                newPermissions = currentMember.permissions?.copy(
                        canAdd = true,
                        canEdit = true,
                        canShare = true,
                        canView = true
                )
            }
            HELPER_ROLE -> {
                newMember = currentMember.copy(role = Role(currentMember.memberId, HELPER_ROLE))
                newPermissions = currentMember.permissions?.copy(
                        canAdd = false,
                        canEdit = false,
                        canShare = true,
                        canView = true
                )
            }
            BLOCKED_ROLE -> {
                newMember = currentMember.copy(role = Role(currentMember.memberId, BLOCKED_ROLE))
                newPermissions = currentMember.permissions?.copy(
                        canAdd = false,
                        canEdit = false,
                        canShare = false,
                        canView = false
                )
            }
            else -> throw IllegalStateException("Selected an unknown item for role")
        }

        // When the member has no permissions object, each copy above yields null, and an all-false
        // set is sent instead, whichever role was chosen.
        if (newPermissions == null) newPermissions = MemberPermissions(false, false, false, false)

        // newMember differs from the stored member only in its role. If the call throws, the
        // rollback in changePermissions therefore restores the original flags.
        return changePermissions(newMember, newPermissions)
    }

    /**
     * Snapshot of the bound values. Missing ids become empty strings, and the full-permission flag
     * is false when there is no member or no permissions object.
     */
    fun provideVolatileMember(): VolatileMember {
        return VolatileMember(
            memberId.get() ?: "",
            userId.get() ?: "",
            member?.permissions?.isFull() ?: false,
            isInvitationConfirmed.get()
        )
    }

    fun onItemClick() {

    }

    /**
     * Cancelling viewModelJob stops the init lookup if it is still running. The role coroutine in
     * viewModelScope is cancelled by the framework when the ViewModel is cleared.
     */
    override fun onCleared() {
        viewModelJob.cancel()
    }
}
