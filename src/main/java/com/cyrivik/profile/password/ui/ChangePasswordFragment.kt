/*
 * Runs the change-password form, which is bound through data binding to a ViewModel and to this
 * fragment as its click listener. Submit clicks pass straight to the ViewModel. The ViewModel's
 * screenState then reports each outcome as a ChangePasswordState. The fragment turns each state
 * into errors on the three input containers, a long snackbar, or both. For Dismiss, the parent
 * ProfileNavigatorFragment closes the screen only after the success snackbar goes away. The state
 * observer must be attached in onViewCreated before the ViewModel starts watching text changes.
 */
package com.cyrivik.profile.password.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentChangePasswordBinding
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.profile.ProfileNavigatorFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ChangePasswordFragment : Fragment(), ChangePasswordListener {

    private lateinit var dataBinding: FragmentChangePasswordBinding
    /**
     * Created lazily on first access, which is the binding assignment in onCreateView. It is
     * scoped to this fragment, so it outlives configuration changes while the binding is rebuilt.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        dataBinding.viewModel = viewModel
        // Binding to the view lifecycle lets LiveData expressions in the layout update, and stop
        // when the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // The layout calls onChangePasswordClick on this listener.
        dataBinding.listener = this
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The observer is registered before observeTextChanges is called, so it is already in
        // place when text-change handling starts.
        observeScreenState()
        viewModel.observeTextChanges()
    }

    override fun onChangePasswordClick() {
        return viewModel.onChangePasswordClick()
    }

    private fun setupToolbar() {
        dataBinding.toolbar.apply {
            title = getString(R.string.change_password_title)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun observeScreenState() {
        // Tying the observer to viewLifecycleOwner removes it with the view. Returning from the
        // back stack then adds one observer, not a second.
        viewModel.screenState.observe(
            viewLifecycleOwner, Observer { state ->
                when (state) {
                    ChangePasswordState.Valid -> onFieldsValid()
                    ChangePasswordState.FieldsEmpty -> onFieldsEmpty()
                    ChangePasswordState.NewPasswordsNotMatching -> onFieldsNotMatching()
                    ChangePasswordState.NewPasswordInvalid -> onFieldsInvalid()
                    ChangePasswordState.NewPasswordWhitespaces -> onFieldsWithSpaces()
                    ChangePasswordState.Dismiss -> onDismissScreen()
                    ChangePasswordState.NoInternetError -> onNoInternetError()
                    ChangePasswordState.ChangePasswordClientError -> onChangePasswordClientError()
                    ChangePasswordState.ChangePasswordServerError -> onChangePasswordServerError()
                    ChangePasswordState.ChangePasswordInvalidError -> onChangePasswordInvalidError()
                }
            }
        )
    }

    private fun onChangePasswordServerError() {
        makeLongSnackbar(getString(R.string.notification_network_error)).show()
    }

    private fun onChangePasswordClientError() {
        val message = getString(R.string.password_change_client_error)
        makeLongSnackbar(message).show()
    }

    private fun onChangePasswordInvalidError() {
        // Only the old-password field is marked; errors already on the other two fields are left
        // as they were.
        dataBinding.oldPasswordContainer.error = getString(R.string.field_invalid)
        val message = getString(R.string.password_change_client_error)
        makeLongSnackbar(message).show()
    }

    private fun onNoInternetError() {
        makeLongSnackbar(getString(R.string.action_needs_network_connection)).show()
    }

    private fun onFieldsEmpty() {
        dataBinding.apply {
            // Each field is checked on its own: empty fields get an error and filled ones are
            // cleared. For example, if old is filled and new and confirm are empty, errors show on
            // new and confirm only. Null text counts as not empty.
            oldPasswordContainer.error = if (oldPasswordInput.text?.isEmpty() == true) getString(R.string.field_empty) else null
            newPasswordContainer.error = if (newPasswordInput.text?.isEmpty() == true) getString(R.string.field_empty) else null
            confirmNewPasswordContainer.error = if (confirmNewPasswordInput.text?.isEmpty() == true) getString(R.string.field_empty) else null
        }
        makeLongSnackbar(getString(R.string.fields_empty_message)).show()
    }

    private fun onFieldsInvalid() {
        dataBinding.apply {
            // Each of these handlers sets one field's error and clears the other two, so only the
            // current problem is shown.
            newPasswordContainer.error = getString(R.string.invalid_password_length)
            oldPasswordContainer.error = null
            confirmNewPasswordContainer.error = null
        }
        makeLongSnackbar(getString(R.string.fields_invalid_message)).show()
    }

    private fun onFieldsWithSpaces() {
        dataBinding.apply {
            newPasswordContainer.error = getString(R.string.invalid_password_whitespaces)
            oldPasswordContainer.error = null
            confirmNewPasswordContainer.error = null
        }
        makeLongSnackbar(getString(R.string.fields_invalid_message)).show()
    }

    private fun onFieldsNotMatching() {
        dataBinding.apply {
            confirmNewPasswordContainer.error = getString(R.string.field_not_matching)
            oldPasswordContainer.error = null
            newPasswordContainer.error = null
        }
        makeLongSnackbar(getString(R.string.fields_invalid_message)).show()
    }

    /**
     * Clears every error without showing a snackbar.
     */
    private fun onFieldsValid() {
        dataBinding.apply {
            newPasswordContainer.error = null
            oldPasswordContainer.error = null
            confirmNewPasswordContainer.error = null
        }
    }

    private fun onDismissScreen() {
        // The screen is not closed here; closing waits for the onDismissed callback below, so the
        // success message is seen first.
        val snackbar = makeLongSnackbar(getString(R.string.password_changed_successfully))
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Runs on every dismissal, including swipe or replacement by another snackbar; once
                // back has closed the screen, there is nothing left to close.
                if (isAdded) parentFragment().closeChangePasswordScreen()
            }
        }
        )
        // Shown only after the callback is attached, so the dismissal is always caught.
        snackbar.show()
    }

    /**
     * Requires this fragment to be a child of ProfileNavigatorFragment; any other parent, or none,
     * makes the cast throw.
     */
    private fun parentFragment(): ProfileNavigatorFragment =
        getParentFragment() as ProfileNavigatorFragment

    companion object {
        /**
         * Takes no arguments, so the screen needs no extras to start.
         */
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }
}
