/*
 * Backs the create-or-edit calendar screen. It holds the form state in observable fields that the
 * view binds to, loads a stored calendar or builds defaults, and turns the fields back into a
 * calendar model to save. Callers must call initialise with the id, or null for a new calendar,
 * before bindView, because bindView starts the load that reads that id. Loading fills the fields
 * and then keeps the loaded calendar in dbCalendar, which saveCalendar copies and isEdited
 * compares against. Save, upload, image edit and delete run as coroutines on the main dispatcher,
 * report back through the bound view, and send failures to one error mapper.
 */
package com.cyrivik.calendar.edit.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.bumptech.glide.Glide
import com.cyrivik.calendar.SelectedColorDotViewModel
import com.cyrivik.calendar.edit.ui.EditCalendarContract
import com.cyrivik.calendar.edit.ui.ErrorStatus
import com.cyrivik.calendar.edit.ui.PermissionsType
import com.cyrivik.calendar.edit.ui.VisibilityType
import com.cyrivik.calendar.edit.usecases.DeleteCalendarUseCase
import com.cyrivik.calendar.edit.usecases.InvalidCalendar
import com.cyrivik.calendar.edit.usecases.NameIsMandatory
import com.cyrivik.calendar.edit.usecases.PublicCoverPhotoIsMandatory
import com.cyrivik.calendar.edit.usecases.PublicPersonalCalendar
import com.cyrivik.calendar.edit.usecases.SaveCalendarUseCase
import com.cyrivik.calendar.edit.usecases.UploadCoverPhotoUseCase
import com.cyrivik.calendar.link.model.db.CalendarLink
import com.cyrivik.calendar.model.CoverPhoto
import com.cyrivik.calendar.model.api.CalendarApiModel
import com.cyrivik.calendar.model.db.Calendar
import com.cyrivik.calendar.usecases.GetCalendarUseCase
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.s3Repository
import com.cyrivik.common.utils.closestIndexedColor
import com.cyrivik.common.utils.plusAssign
import com.cyrivik.events.edit.usecases.media.UploadPhotoToS3UseCase
import com.cyrivik.user.model.api.Permissions
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements both the screen contract and the color-dot selection callback, so the same fields
 * drive the form and the color picker.
 */
class EditCalendarViewModel(app: Application) : AndroidViewModel(app),
        EditCalendarContract.Model, SelectedColorDotViewModel {

    /**
     * Null means a new calendar; isEditingCalendar and deleteCalendar read it.
     */
    private var calendarId: String? = null
    /**
     * Snapshot of the calendar as loaded, or the default one for a new calendar. It stays null
     * until initDbCalendar's coroutine finishes.
     */
    private var dbCalendar: Calendar? = null
    private var view: EditCalendarContract.View? = null

    /**
     * Resolved once from resource ids; index 6 is the starting color both for this field's initial
     * value and for a new calendar's defaults.
     */
    val defaultEventColorList: List<String> = DEFAULT_EVENT_COLOR_IDS.map { app.resources.getString(it) }

    override var calendarName = ObservableField<String?>()
    override val calendarDescription = ObservableField<String?>()
    override val coverPhoto = ObservableField<CoverPhoto?>()
    override val hasCoverPhoto = ObservableField<Boolean>()
    override val visibility = ObservableField<VisibilityType>(VisibilityType.Private)
    override val canViewPermission = ObservableField(true)
    override val canAddPermission = ObservableField(true)
    override val canSharePermission = ObservableField(true)
    override val canEditPermission = ObservableField(false)
    override val selectedColor = ObservableField(defaultEventColorList[6])
    override val selectedColorPosition = ObservableField(0)
    override val isOwner = ObservableField(false)
    override val isPersonal = ObservableField(false)
    override val defaultPermissionsSettingsExpanded = ObservableField(false)
    override val defaultEventColorExpanded = ObservableField(false)
    override val isImageLoading = ObservableField(false)

    /**
     * Parent job for every coroutine launched in uiScope; cancelling it in onCleared stops pending
     * loads, saves, uploads and deletes.
     */
    private val viewModelJob: Job = Job()
    private val uiScope =  CoroutineScope(Dispatchers.Main + viewModelJob)

    private val getCalendarUseCase = GetCalendarUseCase(calendarRepository)
    private val uploadCoverPhotoUseCase = UploadCoverPhotoUseCase(UploadPhotoToS3UseCase(s3Repository))
    private val saveCalendarUseCase = SaveCalendarUseCase(calendarRepository)
    private val deleteCalendarUseCase = DeleteCalendarUseCase(calendarRepository)

    fun initialise(calendarId: String?) {
        this.calendarId = calendarId
    }

    fun bindView(view: EditCalendarContract.View) {
        this.view = view
        initDbCalendar(calendarId)
    }

    private fun initDbCalendar(calendarId: String?) {
        uiScope.launch {
            val calendar: Calendar?
            val calendarLink: CalendarLink?
            if (calendarId == null) {
                // A new calendar gets empty ids, private visibility, and view, add and share
                // allowed but not edit, which matches the Private branch of changeVisibility.
                val defaultPermissions = Permissions(
                    canView = true,
                    canEdit = false,
                    canAdd = true,
                    canShare = true
                )
                calendar = Calendar(
                    calendarId = "",
                    name = null,
                    details = null,
                    color = defaultEventColorList[6],
                    visibility = "private",
                    coverPhoto = null,
                    defaultPermissions = defaultPermissions
                )
                calendarLink = CalendarLink(
                    calendarId = "",
                    userId = "",
                    isPersonal = false,
                    permissions = defaultPermissions
                )
            } else {
                // Both reads suspend, and the fields below are only updated after they return, so
                // the form keeps its initial values until then.
                calendar = getCalendarUseCase.execute(calendarId)
                calendarLink = calendarRepository.getCalendarLink(calendarId)
            }
            calendarName += calendar?.name
            calendarDescription += calendar?.details
            coverPhoto += calendar?.coverPhoto
            hasCoverPhoto += hasCoverPhotoUrl()
            isOwner += calendarLink?.isOwner
            isPersonal += calendarLink?.isPersonal
            // A missing permission turns its box off rather than keeping the field's initial
            // value.
            canViewPermission += calendar?.defaultPermissions?.canView ?: false
            canAddPermission += calendar?.defaultPermissions?.canAdd ?: false
            canSharePermission += calendar?.defaultPermissions?.canShare ?: false
            canEditPermission += calendar?.defaultPermissions?.canEdit ?: false

            // The stored color may not be a palette entry, so the nearest entry is picked; the
            // pair's first value becomes the position and its second the color.
            calendar?.color?.let {
                val defaultColorPair = it.closestIndexedColor(defaultEventColorList)
                selectedColor += defaultColorPair.second
                selectedColorPosition += defaultColorPair.first
            }

            // Lowercased with the default locale before lookup. A missing visibility falls back to
            // public, whereas a new calendar is given private.
            val curVisibility = calendar?.visibility?.lowercase(Locale.getDefault()) ?: "public"
            visibility += VisibilityType.valOf(curVisibility)

            // Set last, so isEdited and saveCalendar only see the snapshot once the fields hold
            // its values.
            dbCalendar = calendar
        }
    }

    /**
     * Public turns adding off and Private turns it on; both turn viewing and sharing on and
     * editing off. Any other type only changes the visibility field.
     */
    override fun changeVisibility(type: VisibilityType) {
        visibility += type
        when (type) {
            VisibilityType.Public -> {
                canViewPermission += true
                canAddPermission += false
                canSharePermission += true
                canEditPermission += false
            }
            VisibilityType.Private -> {
                canViewPermission += true
                canAddPermission += true
                canSharePermission += true
                canEditPermission += false
            }
            else -> {/*do nothing*/}
        }
    }

    override fun saveCalendar() {
        // Drops the first three characters, so "#ff112233" becomes "112233"; isEdited therefore
        // compares only the last six characters.
        val calendarColor = selectedColor.get()?.substring(3)
        // Copying the snapshot keeps its id and any other stored fields. The fallback builds a
        // model from the form alone when no snapshot exists yet.
        val calendarModel = dbCalendar?.copy(
            name = calendarName.get(),
            details = calendarDescription.get(),
            color = calendarColor,
            coverPhoto = coverPhoto.get(),
            visibility = visibility.get()?.displayName,
            defaultPermissions = Permissions(
                canAdd = canAddPermission.get(),
                canEdit = canEditPermission.get(),
                canShare = canSharePermission.get(),
                canView = canViewPermission.get(),
            )
        )?.toApiModel() ?: CalendarApiModel(
            name = calendarName.get(),
            details = calendarDescription.get(),
            color = calendarColor,
            coverPhoto = coverPhoto.get(),
            visibility = visibility.get()?.displayName,
            defaultPermissions = Permissions(
                canAdd = canAddPermission.get(),
                canEdit = canEditPermission.get(),
                canShare = canSharePermission.get(),
                canView = canViewPermission.get(),
            )
        )

        // Loading is switched off in finally, so the view leaves its loading state whether the
        // save succeeds or throws.
        uiScope.launch {
            view?.onLoading(true)
            try {
                saveCalendarUseCase.execute(calendarModel)
                view?.onCompletion(isDeleted = false)
            } catch (ex: Exception) {
                handleException(ex)
            } finally {
                view?.onLoading(false)
            }
        }
    }

    /**
     * The original and cropped bytes are uploaded together, and the result replaces the cover
     * photo. hasCoverPhoto is recomputed only after that, so it reads the new value.
     */
    override fun uploadImages(originalImgData: ByteArray, croppedImgData: ByteArray) {
        uiScope.launch {
            isImageLoading += true
            view?.onLoading(true)

            try {
                val coverPhotoUrl = uploadCoverPhotoUseCase.execute(Pair(originalImgData, croppedImgData))
                coverPhoto += coverPhotoUrl
                hasCoverPhoto += hasCoverPhotoUrl()
            } catch (ex: Exception) {
                handleException(ex)
            } finally {
                isImageLoading += false
                view?.onLoading(false)
            }
        }
    }

    /**
     * Called by the color dot list; it keeps the stored position and color in step.
     */
    override fun onColorDotItemClick(item: String, position: Int) {
        selectedColor += item
        selectedColorPosition += position
    }

    /**
     * Any type other than the four listed is ignored.
     */
    override fun setPerm(type: PermissionsType, checked: Boolean) {
        when (type) {
            PermissionsType.ADD -> canAddPermission += checked
            PermissionsType.EDIT -> canEditPermission += checked
            PermissionsType.VIEW -> canViewPermission += checked
            PermissionsType.SHARE -> canSharePermission += checked
            else -> {/*do nothing*/}
        }
    }

    /**
     * Logs every failure, then maps known validation exceptions to their error status. Only
     * InvalidCalendar passes the exception on, and anything else is shown as a network error.
     */
    private fun handleException(ex: Exception) {
        Timber.w(ex,"There was an issue editing calendar!")
        when (ex) {
            is PublicPermissionChangeNotPermitted ->
                view?.showError(ErrorStatus.PublicPermissionChangeNotPermitted)
            is PublicCoverPhotoIsMandatory ->
                view?.showError(ErrorStatus.PublicCoverPhotoMandatory)
            is PublicPersonalCalendar ->
                view?.showError(ErrorStatus.PublicPersonaCalendar)
            is NameIsMandatory ->
                view?.showError(ErrorStatus.CalendarNameMandatory)
            is InvalidCalendar ->
                view?.showError(ErrorStatus.InvalidCalendar, ex)
            else ->
                view?.showError(ErrorStatus.NetworkError)
        }
    }

    /**
     * True only when both the full and cropped URLs are present and neither equals the fixed URL
     * string below. It reads the field each time, so it reflects whatever was last stored.
     */
    private fun hasCoverPhotoUrl() : Boolean {
        return  coverPhoto.get()?.url != null &&
                coverPhoto.get()?.url != "https://media.example/photos/live/placeholder_cover_image%402x.png" &&
                coverPhoto.get()?.croppedUrl != null &&
                coverPhoto.get()?.croppedUrl != "https://media.example/photos/live/placeholder_cover_image%402x.png"
    }

    override fun editCurrentImage() {
        uiScope.launch {
            isImageLoading += true
            view?.onLoading(true)

            try {
                // Glide's submit returns a future whose get blocks, so it is awaited on the IO
                // dispatcher to keep the main thread free; the downloaded file is passed to the
                // view for editing.
                val image = Glide.with(getApplication<Application>()).asFile().load(coverPhoto.get()?.url).submit().let {
                    withContext(Dispatchers.IO) {
                        it.get()
                    }
                }

                // The loading flags are reset in finally, on both success and failure.
                view?.showEditActivity(image)
            } catch (ex: Exception) {
                handleException(ex)
            } finally {
                isImageLoading += false
                view?.onLoading(false)
            }
        }
    }

    /**
     * True when initialise was given an id, that is, for an existing calendar.
     */
    override fun isEditingCalendar(): Boolean = calendarId != null

    override fun toggleDefaultPermissionsSettingsExpanded() {
        // Flips the flag; if the field held null, the new value is null too.
        defaultPermissionsSettingsExpanded += defaultPermissionsSettingsExpanded.get()?.not()
    }

    override fun toggleDefaultEventColorExpanded() {
        // Same toggle as above, for the color section.
        defaultEventColorExpanded += defaultEventColorExpanded.get()?.not()
    }

    override fun deleteCalendar() {
        uiScope.launch {
            try {
                // Uses the id given to initialise, and no loading state is reported here. Failures
                // go through the same error mapping as saving.
                deleteCalendarUseCase.execute(calendarId)
                // isDeleted = true tells the view the calendar is gone rather than saved.
                view?.onCompletion(isDeleted = true)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Compares each form field with the loaded snapshot and returns at the first difference. Color
     * is compared only on its last six characters, ignoring case, because saving keeps only the
     * tail of the selected color. For example, "#FF112233" and "112233" count as equal.
     */
    override fun isEdited(): Boolean {
        if (calendarName.get() != dbCalendar?.name) return true
        if (calendarDescription.get() != dbCalendar?.details) return true
        if (coverPhoto.get() != dbCalendar?.coverPhoto) return true
        if (visibility.get()?.displayName != dbCalendar?.visibility) return true
        if (canViewPermission.get() != dbCalendar?.defaultPermissions?.canView) return true
        if (canAddPermission.get() != dbCalendar?.defaultPermissions?.canAdd) return true
        if (canSharePermission.get() != dbCalendar?.defaultPermissions?.canShare) return true
        if (canEditPermission.get() != dbCalendar?.defaultPermissions?.canEdit) return true
        return !selectedColor.get()?.takeLast(6).equals(dbCalendar?.color?.takeLast(6), ignoreCase = true)
    }

    override fun onCleared() {
        // Clears the view first so that later view?. callbacks do nothing, then cancels every
        // running coroutine.
        view = null
        viewModelJob.cancel()
    }
}
