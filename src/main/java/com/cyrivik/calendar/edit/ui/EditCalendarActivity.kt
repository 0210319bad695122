/*
 * Screen for creating or editing a calendar, acting as the view that EditCalendarViewModel drives
 * through EditCalendarContract. onCreate wraps the data-binding layout in a toolbar and gives the
 * binding this activity and the view model. It then starts the view model with the intent's id,
 * which may be null. Images go through three steps: pick, crop at 16:9, then compress both the
 * original and the crop and upload them; originalImageUri carries the original between those
 * steps. The view model answers through onLoading, showError and onCompletion, and onCompletion
 * ends the screen with a result.
 */
package com.cyrivik.calendar.edit.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityEditCalendarBinding
import com.cyrivik.calendar.ColorAdapter
import com.cyrivik.calendar.edit.ui.model.EditCalendarViewModel
import com.cyrivik.common.ui.view.TouchedSwitch
import com.cyrivik.common.ui.wrapper.ContentViewWrapperType
import com.cyrivik.common.ui.wrapper.factory.getContentWrapper
import com.cyrivik.common.utils.ImageCompressor
import com.cyrivik.common.utils.makeLongSnackbar
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import kotlinx.coroutines.launch

/**
 * Creates a calendar, or edits the one named by CALENDAR_ID_KEY: name, description, cover photo,
 * visibility, default permissions and colour. A save or a delete finishes with RESULT_OK and
 * FINISHED_CREATING_CALENDAR_KEY or CALENDAR_IS_DELETED_KEY.
 */
class EditCalendarActivity : AppCompatActivity(), EditCalendarContract.View {

    /**
     * Set in onCreate. showError reads it, so no error can be shown before then.
     */
    private lateinit var binding: ActivityEditCalendarBinding

    private val viewModel: EditCalendarViewModel by lazy {
        ViewModelProviders.of(this).get(EditCalendarViewModel::class.java)
    }

    /**
     * Mirrors the view model's loading state. While it is true, the save item is disabled.
     */
    private var isLoading = false

    /**
     * The image being cropped; it is uploaded with its cropped version.
     */
    private var originalImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (view, binding) = getContentWrapper(ContentViewWrapperType.TOOLBAR)
            .wrapContentViewWithDatabinding<ActivityEditCalendarBinding>(this, R.layout.activity_edit_calendar)
        this.binding = binding
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.view = this
        binding.viewModel = viewModel
        binding.gridCalendarDefaultEventColor.apply {
            layoutManager = GridLayoutManager(this@EditCalendarActivity, COLOR_GRID_SPAN)
            // COLOR_GRID_SPAN columns, filled from viewModel.defaultEventColorList. The adapter is
            // also given the view model.
            adapter = ColorAdapter(viewModel).apply { updateList(viewModel.defaultEventColorList) }
        }

        // bindView comes after the binding is fully set up, so view callbacks find binding ready.
        viewModel.initialise(intent.getStringExtra(CALENDAR_ID_KEY))
        viewModel.bindView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_my_profile_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs again after each invalidateOptionsMenu from onLoading, so save cannot be tapped
        // while a request is loading.
        menu.findItem(R.id.save)?.isEnabled = !isLoading
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save and home return true. Any other item goes to the superclass.
        when (item.itemId) {
            R.id.save -> viewModel.saveCalendar()
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        // With no edits, back leaves at once. Otherwise Discard calls finish directly, which
        // avoids coming back into this check.
        if (!viewModel.isEdited()) {
            super.onBackPressed()
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.discard_changes_title)
            .setMessage(R.string.discard_changes_subtitle)
            .setPositiveButton(R.string.discard) { _, _ -> finish() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * With a cover photo the user may crop it again instead of choosing another one.
     */
    override fun openImagePicker() {
        // A null hasCoverPhoto counts as no photo and goes straight to the picker. In the dialog,
        // index 0 chooses a new picture and 1 crops the current one again.
        if (viewModel.hasCoverPhoto.get() != true) {
            pickImage()
            return
        }
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.choose_picture), getString(R.string.edit_cover_photo))) { _, which ->
                if (which == 0) pickImage() else viewModel.editCurrentImage()
            }
            .show()
    }

    private fun pickImage() {
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE_REQUEST)
    }

    override fun showEditActivity(file: File?) {
        // A null file opens nothing.
        file?.let { openCropImageScreen(Uri.fromFile(it)) }
    }

    private fun openCropImageScreen(uri: Uri) {
        // Saved before cropping, because the crop result carries only the cropped uri.
        originalImageUri = uri
        CropImage.activity(uri)
            .setAspectRatio(COVER_ASPECT_X, COVER_ASPECT_Y)
            .setFixAspectRatio(true)
            .start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick does nothing. A picked image goes straight to cropping.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.data?.let { openCropImageScreen(it) }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled or failed crop gives no uri and stops here, as does a missing original.
            // Uploads therefore always send both images.
            val cropped = CropImage.getActivityResult(data)?.uri ?: return
            val original = originalImageUri ?: return
            // lifecycleScope cancels the compression and upload if this activity is destroyed.
            lifecycleScope.launch {
                viewModel.uploadImages(
                    ImageCompressor.compress(this@EditCalendarActivity, original),
                    ImageCompressor.compress(this@EditCalendarActivity, cropped)
                )
            }
        }
    }

    override fun showError(status: ErrorStatus, throwable: Throwable?) {
        // when is used as an expression, so any new ErrorStatus needs a branch here before this
        // compiles.
        val message = when (status) {
            // A missing name is shown on the field itself, and no snackbar appears.
            ErrorStatus.CalendarNameMandatory -> {
                binding.editTextCalendarName.error = getString(R.string.field_empty)
                return
            }
            ErrorStatus.NetworkError -> R.string.notification_network_error
            ErrorStatus.InvalidCalendar -> R.string.invalid_data_error
            ErrorStatus.PublicPersonaCalendar -> R.string.personal_calendar_cant_be_public
            ErrorStatus.PublicCoverPhotoMandatory -> R.string.public_calendar_needs_cover_photo
            ErrorStatus.PublicPermissionChangeNotPermitted -> R.string.public_calendar_permissions_fixed
        }
        makeLongSnackbar(getString(message)).show()
    }

    override fun onViewCheckedChanged(view: View, checked: Boolean) = keepPublicPermission(view, checked)

    override fun onEditCheckedChanged(view: View, checked: Boolean) = keepPublicPermission(view, checked)

    override fun onShareCheckedChanged(view: View, checked: Boolean) = keepPublicPermission(view, checked)

    /**
     * On a public calendar everyone can view and share it and no one can edit it: a switch the user
     * turns is turned back. Changes made by the binding (isTouched false) pass.
     */
    private fun keepPublicPermission(view: View, checked: Boolean) {
        val switch = view as? TouchedSwitch ?: return
        if (switch.isTouched && viewModel.visibility.get() == VisibilityType.Public) {
            // The revert is posted, so it runs after the current checked-change dispatch has
            // finished.
            switch.post { switch.isChecked = !checked }
            showError(ErrorStatus.PublicPermissionChangeNotPermitted)
        }
    }

    override fun onLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        // Re-runs onPrepareOptionsMenu so the save item's enabled state follows isLoading.
        invalidateOptionsMenu()
    }

    override fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.delete_calendar)
            .setPositiveButton(R.string.delete_calendar) { _, _ -> viewModel.deleteCalendar() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * isDeleted means the calendar was deleted rather than saved.
     */
    override fun onCompletion(isDeleted: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(if (isDeleted) CALENDAR_IS_DELETED_KEY else FINISHED_CREATING_CALENDAR_KEY, true))
        finish()
    }

    companion object {
        const val CALENDAR_ID_KEY = "calendar_id_intent_key"
        const val FINISHED_CREATING_CALENDAR_KEY = "finished_creating_calendar_key"
        const val CALENDAR_IS_DELETED_KEY = "calendar_is_deleted_key"

        /**
         * Request code for the gallery pick. onActivityResult tells it apart from
         * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        private const val PICK_IMAGE_REQUEST = 4115
        private const val COLOR_GRID_SPAN = 6
        /**
         * Together with COVER_ASPECT_Y, fixes cover crops at 16:9.
         */
        private const val COVER_ASPECT_X = 16
        private const val COVER_ASPECT_Y = 9
    }
}
