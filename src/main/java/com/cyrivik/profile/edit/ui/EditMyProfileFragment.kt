/*
 * Edits the signed-in user's profile by binding the layout to a fragment-scoped view model and
 * turning the view model's screen-state events into snackbars, dialogs and calls on the parent
 * navigator fragment. An avatar change flows from the bottom sheet through a permission check to
 * either a camera capture or a gallery pick, then to an oval crop screen, and finally through
 * compression into the view model. The companion's request codes tie each permission request and
 * each activity start to its branch in onRequestPermissionsResult or onActivityResult. For back
 * navigation, the host asks shouldHandleBack first and then calls onBackPressed, which shows the
 * discard dialog.
 */
package com.cyrivik.profile.edit.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentEditMyProfileBinding
import com.cyrivik.common.utils.ImageCompressor
import com.cyrivik.common.utils.activity
import com.cyrivik.common.utils.hideKeyboard
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.profile.ProfileNavigatorFragment
import com.cyrivik.profile.UILifecycleListener
import com.cyrivik.profile.view.ProfileSettingsListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.launch

class EditMyProfileFragment : Fragment(), EditMyProfileListener, ProfileSettingsListener, UILifecycleListener {

    /**
     * Created lazily on first access, which is viewModel.onCreate in onCreate, so it already
     * exists when onCreateView binds it to the layout.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(EditMyProfileViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; every use goes through a safe call, so anything run before the
     * view exists does nothing.
     */
    private var dataBinding: FragmentEditMyProfileBinding? = null
    /**
     * Kept so that onStop can dismiss the logout progress dialog, which nothing else in this class
     * closes.
     */
    private var logOutDialog: AlertDialog? = null
    /**
     * Assigned only when setupMediaBottomSheet can inflate its view; if the activity is null at
     * that point, the sheet stays unset and onAvatarClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaBottomSheet: BottomSheetDialog
    /**
     * Set by the discard dialog's buttons; once it is true, shouldHandleBack returns false and the
     * next back press is no longer intercepted.
     */
    private var userDiscardedChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
        // The observer is registered with the fragment, not the view lifecycle, so it stays active
        // across view recreation.
        observeScreenState()
        setupMediaBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_my_profile, container, false
        )
        dataBinding?.viewModel = viewModel
        dataBinding?.listener = this
        dataBinding?.profileSettingsListener = this
        // The view lifecycle owner lets LiveData bound in the layout stop updating once the view
        // is destroyed.
        dataBinding?.lifecycleOwner = viewLifecycleOwner
        return dataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so dataBinding and its toolbar are already set.
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested per code, so "any granted" means that permission was
        // granted; a denial does nothing and shows no message.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                onTakePictureClick()
            }
        }
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                onChooseMediaRequest()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAPTURE_PICTURE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The camera writes to the uri prepared in onTakePictureClick rather than returning it
            // in data, so the uri is read back from the view model; if it is null, nothing
            // happens.
            viewModel.capturedPictureUri?.let {
                openCropImageScreen(it)
            }
        }
        // A gallery pick returns the chosen image's uri in data.data.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let {
                openCropImageScreen(it)
            }
        }
        // Checked with resultCode, so only a successful crop reaches getActivityResult; a cancelled
        // or failed crop is skipped, and no error is reported to the user.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val result = CropImage.getActivityResult(data)
            if (result != null) {
                // Compression runs in lifecycleScope; if the fragment is destroyed first, the
                // coroutine is cancelled and onCropImageResult is never called.
                lifecycleScope.launch {
                    val compressed = ImageCompressor.compress(activity(), result.uri)
                    viewModel.onCropImageResult(compressed)
                }
            }
        }
    }

    override fun onStop() {
        // Dismissed before super.onStop so the progress dialog does not outlive the visible
        // fragment.
        logOutDialog?.dismiss()
        super.onStop()
    }

    override fun onOrganisationsClick() {
        parentFragment().onOrganisationsClick()
    }

    override fun onLogoutClick() {
        logOutDialog = showLogOutProgressDialog()
        viewModel.onLogout()
    }

    override fun onDeleteAccountClick() {
        displayConfirmationDialog()
    }

    override fun onAvatarClick() {
        mediaBottomSheet.show()
    }

    override fun onViewVisible() {
        viewModel.onViewVisible()
    }

    /**
     * Does nothing when the profile is unchanged; the host is expected to check shouldHandleBack
     * to decide whether to call this.
     */
    fun onBackPressed() {
        if (viewModel.profileWasChanged()) {
            showDiscardChangesDialog()
        }
    }

    fun shouldHandleBack(): Boolean {
        // For example, an edited profile that has not been discarded gives true; after the user
        // taps Discard it gives false.
        return viewModel.profileWasChanged() && !userDiscardedChanges
    }

    private fun setupToolbar() {
        dataBinding?.toolbar?.apply {
            title = getString(R.string.edit_my_profile_tab_title)
            inflateMenu(R.menu.edit_my_profile_menu)
            // The navigation icon goes through the activity's normal back handling instead of
            // closing the screen directly.
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            // Returns true only for save, so any other menu item is left unhandled.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.save -> {
                        viewModel.onSaveClick()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Unchecked cast that throws ClassCastException if this fragment is not hosted by a
     * ProfileNavigatorFragment.
     */
    private fun parentFragment() = parentFragment as ProfileNavigatorFragment

    private fun setupMediaBottomSheet() {
        val inflater = activity?.layoutInflater
        // Inflated with no parent because the view becomes the bottom sheet's content view.
        val dialogView = inflater?.inflate(R.layout.edit_my_profile_avatar_bottom_dialog, null)
        dialogView?.apply {
            findViewById<TextView>(com.cyrivik.allcal.R.id.take_picture).setOnClickListener {
                // The sheet is dismissed before the permission check, so it is not left over the
                // permission prompt or the next screen.
                mediaBottomSheet.dismiss()
                checkCameraPermissions()
            }
            findViewById<TextView>(com.cyrivik.allcal.R.id.choose_picture).setOnClickListener {
                mediaBottomSheet.dismiss()
                checkStoragePermissions()
            }
            // Created after the click listeners are attached; those listeners read
            // mediaBottomSheet only when clicked, by which time it is assigned.
            mediaBottomSheet = BottomSheetDialog(requireContext())
            mediaBottomSheet.setContentView(this)
        }
    }

    private fun checkCameraPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request code brings the result back to the CAMERA_PERMISSION_REQUEST branch,
            // which retries onTakePictureClick when permission is granted.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST
            )
        } else {
            onTakePictureClick()
        }
    }

    private fun observeScreenState() {
        viewModel.screenState.observe(this, Observer {
            when (it) {
                EditProfileState.InvalidData -> {
                    makeLongSnackbar(resources.getString(R.string.invalid_data_error)).show()
                }
                EditProfileState.OperationFailed -> {
                    // Restores the clickability that DeleteAccountInProgress turned off.
                    view?.isClickable = true
                    makeLongSnackbar(
                        view!!.resources.getText(R.string.notification_network_error).toString()
                    )
                        .show()
                }
                EditProfileState.DeleteAccountInProgress -> {
                    view?.isClickable = false
                }
                EditProfileState.NoInternetError -> {
                    makeLongSnackbar(resources.getString(R.string.action_needs_network_connection))
                        .show()
                }
                EditProfileState.ShowEmailNotConfirmed -> {
                    showEmailNotConfirmedDialog()
                }
                EditProfileState.OpenPasswordChangeScreen -> {
                    parentFragment().onChangePasswordClick()
                }
                EditProfileState.DismissAfterLogout -> {
                    parentFragment().onLogoutComplete()
                }
                EditProfileState.DismissAfterAccountDelete -> {
                    parentFragment().onDeleteAccountComplete()
                }
                EditProfileState.Dismiss -> {
                    // The keyboard is hidden before the parent closes the screen, while the view
                    // is still attached.
                    hideKeyboard(view)
                    parentFragment().closeEditProfileScreen()
                }
                else -> {}
            }
        })
    }

    private fun checkStoragePermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A grant leads to onChooseMediaRequest through the STORAGE_PERMISSION_REQUEST branch
            // of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                STORAGE_PERMISSION_REQUEST
            )
        } else {
            onChooseMediaRequest()
        }
    }

    private fun onTakePictureClick() {
        lifecycleScope.launch {
            // The same uri that onActivityResult later reads through capturedPictureUri; it is
            // passed as EXTRA_OUTPUT so the camera saves the full image there.
            val fileUri = viewModel.onTakePictureClick()
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // Lets the camera app read and write the content uri it receives.
                addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION.or(
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                )
                putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            }
            activity().startActivityForResult(cameraIntent, CAPTURE_PICTURE_REQUEST)
        }
    }

    private fun openCropImageScreen(uri: Uri) {
        // A fixed 1:1 ratio with an oval shape forces a square crop that is shown as a circle; the
        // crop is started on the activity and its result is matched by
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
            .setAspectRatio(1, 1)
            .setFixAspectRatio(true)
            .setGuidelines(CropImageView.Guidelines.OFF)
            .setCropShape(CropImageView.CropShape.OVAL)
            .start(requireActivity())
    }

    private fun onChooseMediaRequest() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        // The wildcard image MIME type limits the picker to images.
        pickPhoto.type = "image/*"
        startActivityForResult(pickPhoto, PICK_IMAGE_REQUEST)
    }

    private fun showDiscardChangesDialog() {
        val dialog = AlertDialog.Builder(activity())
            .setTitle(R.string.discard_changes_title)
            .setMessage(getString(R.string.discard_changes_subtitle))
            .setPositiveButton(R.string.discard) { _, _ ->
                userDiscardedChanges = true
                // The flag is set before this call, so shouldHandleBack already returns false if
                // the call leads to back navigation.
                viewModel.onDiscardChangesClick()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                userDiscardedChanges = false
                dialog.dismiss()
            }
            .create()
        dialog.show()
        // getButton returns the button only after show(), so the red color is applied afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.RED)
    }

    private fun displayConfirmationDialog() {
        // Throws when the fragment is not attached to a context.
        val dialog = AlertDialog.Builder(context ?: throw NullPointerException())
            .setTitle(R.string.delete_account)
            .setMessage(R.string.delete_account_confirmation)
            .setPositiveButton(R.string.delete_account) { _, _ ->
                viewModel.onDeleteAccount()
            }
            .setNegativeButton(R.string.don_t_delete) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.RED)
    }

    private fun showLogOutProgressDialog(): AlertDialog {
        // The dialog is not cancelable, so the user cannot dismiss it; it stays open until onStop
        // closes it.
        val view = View.inflate(context, R.layout.dialog_logging_out, null)
        return AlertDialog.Builder(requireContext()).apply {
            setView(view)
            setCancelable(false)
        }.create().also { it.show() }
    }

    private fun showEmailNotConfirmedDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.confirm_your_email))
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                onEmailNotConfirmedDialogDismiss(dialog)
            }
            .create()
            .show()
    }

    private fun onEmailNotConfirmedDialogDismiss(dialog: DialogInterface) {
        // The dialog is closed first, then the view model is told so it can move on from the
        // ShowEmailNotConfirmed state.
        dialog.dismiss()
        viewModel.onEmailNotConfirmedDialogDismiss()
    }

    companion object {
        fun newInstance(): EditMyProfileFragment = EditMyProfileFragment()

        /**
         * The four codes are distinct, so the permission branches and activity-result branches
         * never match each other's requests.
         */
        const val CAMERA_PERMISSION_REQUEST = 2000
        const val STORAGE_PERMISSION_REQUEST = 2001
        const val CAPTURE_PICTURE_REQUEST = 2002
        const val PICK_IMAGE_REQUEST = 2003
    }
}
