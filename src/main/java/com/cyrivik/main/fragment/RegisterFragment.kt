/*
 * Runs a registration form that checks the full name, email and password locally, passes valid
 * input to RegisterViewModel and reacts to the registration result it publishes. The email field
 * is filled first from the fragment arguments, then possibly overwritten by deep-link data in
 * router.postAuthOptions, and later by onBundleUpdate. The result observer is registered in
 * onCreate, before the binding exists. LiveData delivers only once the fragment is started, which
 * comes after onCreateView has set dataBinding.
 */
package com.cyrivik.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentRegisterFromBinding
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.fragment.BottomNavigationFragment
import com.cyrivik.common.utils.hideKeyboard
import com.cyrivik.common.utils.internetConnectionLost
import com.cyrivik.common.utils.isValidEmail
import com.cyrivik.common.utils.isValidNameLength
import com.cyrivik.common.utils.isValidPasswordLength
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.common.utils.makeShortSnackbar
import com.cyrivik.common.utils.passwordContainsWhitespaces
import com.cyrivik.main.activities.GuestActivity
import com.cyrivik.organisations.OrganisationDeepLinkModel
import com.cyrivik.user.auth.ui.model.RegisterViewModel
import com.cyrivik.user.auth.ui.utils.RegistrationResult

class RegisterFragment : Fragment(), BottomNavigationFragment {

    /**
     * Built on first access, which is normally onCreate, and scoped to this fragment through
     * ViewModelProviders.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProviders.of(this).get(RegisterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the view model ever posts a null result.
        viewModel.registrationResult.observe(this, Observer { onRegistrationResult(it!!) })
    }

    /**
     * Assigned in onCreateView; submit, onRegistrationResult and onBundleUpdate all throw if
     * called before then.
     */
    private lateinit var dataBinding: FragmentRegisterFromBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false so the view is not attached to container here; the fragment manager
        // attaches it.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_from, container, false)
        dataBinding.viewModel = viewModel
        dataBinding.fragment = this

        // Later deep-link values overwrite this one; with an argument of "a@x" and chat data
        // "b@y", the field ends up showing "b@y".
        dataBinding.editTextEmailLogin.setText(arguments?.getString("email"))

        (router.postAuthOptions)?.let {
            // organization deep link
            it.getSerializable("organization-data")?.let { data ->
                if (data is OrganisationDeepLinkModel) {
                    // Only applied when the serialized value is an OrganisationDeepLinkModel; any
                    // other type is ignored.
                    setOrganisationDeepLinkingData(data)
                }
            }
            // chat deep link
            it.getString("redirectToChatData")?.let { data ->
                setChatDeepLinkingData(data)
            }
        }

        return dataBinding.root
    }

    private fun setOrganisationDeepLinkingData(organisationDeepLinkModel: OrganisationDeepLinkModel) {
        dataBinding.editTextEmailLogin.setText(organisationDeepLinkModel.userEmail)
        dataBinding.editTextFullName.setText(organisationDeepLinkModel.userName)
    }

    private fun setChatDeepLinkingData(data: String) {
        dataBinding.editTextEmailLogin.setText(data)
    }

    fun submit() {
        // The offline check returns before old field errors are cleared, so errors from an earlier
        // attempt stay visible.
        if (internetConnectionLost()) {
            //Show error that internet doesn't work
            hideKeyboard(dataBinding.editTextEmailLogin)
            makeShortSnackbar(resources.getString(R.string.please_turn_on_internet)).show()
            return
        }

        // Only the name is trimmed; email and password are validated and sent exactly as typed.
        val fullName = dataBinding.editTextFullName.text.toString().trim()
        val email = dataBinding.editTextEmailLogin.text.toString()
        val password = dataBinding.editTextPasswordLogin.text.toString()

        // Clears errors from the previous attempt so only this run's failures are shown.
        dataBinding.containerEmailLogin.error = null
        dataBinding.containerFullName.error = null
        dataBinding.containerPasswordLogin.error = null

        // Every check runs even after one fails, so all invalid fields show their errors together.
        var isFormCorrect = true

        if (!isValidEmail(email)) {
            dataBinding.containerEmailLogin.error = getString(R.string.invalid_email_address)
            isFormCorrect = false
        }

        if (!isValidNameLength(fullName)) {
            dataBinding.containerFullName.error = getString(R.string.invalid_name)
            isFormCorrect = false
        }

        // The whitespace error takes precedence; the length error appears only for passwords
        // without whitespace.
        if (passwordContainsWhitespaces(password)) {
            dataBinding.containerPasswordLogin.error = getString(R.string.invalid_password_whitespaces)
            isFormCorrect = false
        } else if (!isValidPasswordLength(password)) {
            dataBinding.containerPasswordLogin.error = getString(R.string.invalid_password_length)
            isFormCorrect = false
        }

        if (isFormCorrect) {
            viewModel.onRegisterSubmit(fullName, email, password)
            // The name is stored on the view model after the submit call is made.
            viewModel.userFullName = fullName

            hideKeyboard(dataBinding.editTextEmailLogin)
        }
    }

    private fun onRegistrationResult(result: RegistrationResult) {
        hideKeyboard(dataBinding.editTextEmailLogin)

        // Results not listed here only hide the keyboard.
        if (result == RegistrationResult.Success) {
            router.continueFromAuth(this@RegisterFragment)
        } else if (
            result == RegistrationResult.CreateAccountStepFailure
            || result == RegistrationResult.UnknownRegistrationError
            || result == RegistrationResult.LoginStepFailure
        ) {
            makeLongSnackbar(resources.getString(R.string.failed_acount_try_later)).show()
        } else if (result == RegistrationResult.CannotRegisterFailure) {
            makeLongSnackbar(getString(R.string.email_already_used))
                .setAction(R.string.log_in) {
                    (activity as? GuestActivity)?.redirectToLogin()
                }
                .show()
        }
    }

    override fun onBundleUpdate(bundle: Bundle) {
        // A missing or null email leaves the current text unchanged.
        bundle.getString("email")?.let {
            dataBinding.editTextEmailLogin.setText(it)
        }
    }

    companion object {
        fun newInstance(email: String?): RegisterFragment {
            val fragment = RegisterFragment()
            fragment.arguments = Bundle().apply {
                // A null email is stored as null, and onCreateView then sets the field to null.
                putString("email", email)
            }
            return fragment
        }
    }
}
