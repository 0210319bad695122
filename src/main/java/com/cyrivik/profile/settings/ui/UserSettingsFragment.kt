/*
 * Shows the account settings and turns each click into a system settings screen, a permission
 * request, a ViewModel call or a call on the hosting ProfileNavigatorFragment. The ViewModel owns
 * the toggle values and a one-shot screen state. The fragment observes that state from onCreate
 * and answers each handled state with onStateHandled. Toggles that live in the system are read
 * again in onResume, so values changed in a system screen show on return.
 */
package com.cyrivik.profile.settings.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentUserSettingsBinding
import com.cyrivik.common.dependencies.locationRepository
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.profile.ProfileNavigatorFragment
import com.cyrivik.profile.edit.ui.EditProfileState
import com.cyrivik.profile.settings.UserSettingsListener
import com.cyrivik.profile.view.ProfileSettingsListener

/**
 * Account settings inside ProfileNavigatorFragment: push notifications, location access and large
 * text toggles, change password, organisations, logout and account deletion.
 */
class UserSettingsFragment : Fragment(), UserSettingsListener, ProfileSettingsListener {

    /**
     * Scoped to this fragment, so it survives configuration changes; it is created on first use,
     * which is in onCreate through observeScreenState.
     */
    private val viewModel: UserSettingsViewModel by lazy {
        ViewModelProviders.of(this).get(UserSettingsViewModel::class.java)
    }
    /**
     * Only non-null between onCreateView and onDestroyView.
     */
    private var dataBinding: FragmentUserSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner rather than its view, so states arrive from onCreate
        // until the fragment is destroyed; the handlers that touch the view use view? for the
        // moments it has none.
        observeScreenState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentUserSettingsBinding.inflate(inflater, container, false).apply {
            viewModel = this@UserSettingsFragment.viewModel
            userSettingsListener = this@UserSettingsFragment
            profileSettingsListener = this@UserSettingsFragment
            // Lets the layout's LiveData bindings update only while the view exists.
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }
        return dataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return, for example from the notification, location or
        // app details screens started below.
        viewModel.refreshSettings()
    }

    override fun onDestroyView() {
        // Drops the binding so its views can be freed while the fragment itself lives on.
        dataBinding = null
        super.onDestroyView()
    }

    /**
     * Notifications are turned on and off in the system's settings of the app.
     */
    override fun onPushNotificationsClick() {
        startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
    }

    /**
     * Location access needs the location permission, then the device's location; once both are
     * there, the app's system settings take it away.
     */
    override fun onLocationAccessClick() {
        when {
            // requestPermissions on the fragment routes the answer to onRequestPermissionsResult
            // below, with the same request code.
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED ->
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
            !locationRepository.isLocationEnabled() -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any answer, granted or denied, makes the ViewModel send tracking preferences and read
        // the toggles again.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            viewModel.onLocationPermissionResult()
        }
    }

    override fun onLargeTextClick() {
        viewModel.onLargeTextClick()
    }

    override fun onOrganisationsClick() {
        parentFragment().onOrganisationsClick()
    }

    override fun onLogoutClick() {
        viewModel.onLogout()
    }

    override fun onDeleteAccountClick() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_account)
            .setMessage(R.string.delete_account_confirmation)
            .setPositiveButton(R.string.delete_account) { _, _ -> viewModel.onDeleteAccount() }
            .setNegativeButton(R.string.don_t_delete) { dialog, _ -> dialog.dismiss() }
            .create()
        dialog.show()
        // getButton gives the button only after show has built the dialog, hence this order.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
    }

    private fun observeScreenState() {
        // A state stays in the LiveData until onStateHandled resets it to Original. Original and
        // any other unlisted state return early, so the reset does not loop and nothing is handled
        // twice.
        viewModel.screenState.observe(this, Observer {
            when (it) {
                EditProfileState.OpenPasswordChangeScreen -> parentFragment().onChangePasswordClick()
                EditProfileState.ShowEmailNotConfirmed -> AlertDialog.Builder(requireContext())
                    .setMessage(R.string.confirm_your_email)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
                // The root view is set not clickable while deletion runs; both error states below
                // set it back.
                EditProfileState.DeleteAccountInProgress -> view?.isClickable = false
                EditProfileState.DismissAfterLogout -> parentFragment().onLogoutComplete()
                EditProfileState.DismissAfterAccountDelete -> parentFragment().onDeleteAccountComplete()
                EditProfileState.NoInternetError -> {
                    view?.isClickable = true
                    makeLongSnackbar(getString(R.string.action_needs_network_connection)).show()
                }
                EditProfileState.OperationFailed -> {
                    view?.isClickable = true
                    makeLongSnackbar(getString(R.string.notification_network_error)).show()
                }
                else -> return@Observer
            }
            // Reached only by the listed states. For example, DeleteAccountInProgress marks the
            // view, then this sets Original, which the next observer call ignores.
            viewModel.onStateHandled()
        })
    }

    /**
     * Throws ClassCastException unless hosted by ProfileNavigatorFragment.
     */
    private fun parentFragment() = parentFragment as ProfileNavigatorFragment

    companion object {
        /**
         * Request code that ties the permission answer to the location request.
         */
        private const val LOCATION_PERMISSION_REQUEST = 2004

        fun newInstance() = UserSettingsFragment()
    }
}
