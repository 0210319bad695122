/*
 * Defines the contract between the calendar edit screen and its model. View is the screen side: it
 * is told to open the image picker, show errors and loading, show the delete dialog and report
 * completion. Model holds the screen state as data-binding ObservableFields and exposes the edit
 * actions that change that state.
 */
package com.cyrivik.calendar.edit.ui

import androidx.databinding.ObservableField
import com.cyrivik.calendar.model.CoverPhoto
import java.io.File

class EditCalendarContract {

    interface View {

        fun openImagePicker()

        fun showEditActivity(file: File?)

        /**
         * throwable defaults to null, so a caller can report an ErrorStatus without a cause.
         */
        fun showError(status: ErrorStatus, throwable: Throwable? = null)

        fun onViewCheckedChanged(view: android.view.View, checked: Boolean)

        fun onEditCheckedChanged(view: android.view.View, checked: Boolean)

        fun onShareCheckedChanged(view: android.view.View, checked: Boolean)

        fun onLoading(isLoading: Boolean)

        fun showDeleteDialog()

        fun onCompletion(isDeleted: Boolean)
    }

    interface Model {

        val canViewPermission: ObservableField<Boolean>

        val canAddPermission: ObservableField<Boolean>

        val canEditPermission: ObservableField<Boolean>

        val canSharePermission: ObservableField<Boolean>

        val coverPhoto: ObservableField<CoverPhoto?>

        val calendarDescription: ObservableField<String?>

        val defaultPermissionsSettingsExpanded: ObservableField<Boolean>

        val defaultEventColorExpanded: ObservableField<Boolean>

        val selectedColor: ObservableField<String>

        val hasCoverPhoto: ObservableField<Boolean>

        fun isEditingCalendar(): Boolean

        val visibility: ObservableField<VisibilityType>

        val isImageLoading: ObservableField<Boolean>

        fun isEdited(): Boolean

        val isPersonal: ObservableField<Boolean>

        val isOwner: ObservableField<Boolean>

        /**
         * calendarName is the only var here, so the field object itself can be replaced, unlike
         * the other vals.
         */
        var calendarName: ObservableField<String?>

        fun toggleDefaultPermissionsSettingsExpanded()

        fun toggleDefaultEventColorExpanded()

        fun changeVisibility(type: VisibilityType)

        fun setPerm(type: PermissionsType, checked: Boolean)

        /**
         * Takes the original and the cropped image bytes as two separate arrays.
         */
        fun uploadImages(originalImgData: ByteArray, croppedImgData: ByteArray)

        fun saveCalendar()

        fun deleteCalendar()

        fun editCurrentImage()
    }
}
