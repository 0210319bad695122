/*
 * Runs the login screen. It inflates a data-bound layout and hands this fragment to both the
 * LoginViewModel (bindView) and the binding (setView). Credential login is checked locally before
 * it goes to the view model. Facebook and Google results come back through a callback to
 * processSocialLogin. Login failures arrive later through the view model's loginError LiveData,
 * observed from onCreate, and become snackbars or a logout. dataBinding is only assigned in
 * onCreateView, so any method that reads it must run after the view is created.
 */
package com.cyrivik.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentLoginBinding
import com.cyrivik.auth.SessionManager
import com.cyrivik.common.data.resource.Status
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.utils.TextWatcherAdapter
import com.cyrivik.common.utils.hideKeyboard
import com.cyrivik.common.utils.internetConnectionLost
import com.cyrivik.common.utils.isValidEmail
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.common.utils.makeShortSnackbar
import com.cyrivik.common.utils.makeSnackbar
import com.cyrivik.main.activities.GuestActivity
import com.cyrivik.main.utils.LoginError
import com.cyrivik.organisations.OrganisationDeepLinkModel
import com.cyrivik.user.auth.ui.ErrorStatus
import com.cyrivik.user.auth.ui.LoginContract
import com.cyrivik.user.auth.ui.model.LoginViewModel
import com.cyrivik.user.auth.usecases.SocialLoginUseCaseOutput
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

class LoginFragment : Fragment(), LoginContract.View {

    private lateinit var dataBinding: FragmentLoginBinding
    /**
     * Lazy, so the provider is first queried in onCreate. Being scoped to this fragment, the same
     * instance is returned across configuration changes.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    companion object {
        fun newInstance() = LoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so it is added once per
        // fragment instance, not once per view recreation. The !! means a null emission would
        // throw.
        viewModel.loginError().observe(this, Observer { loginError ->
            handleLoginError(loginError!!)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Captured here because inside apply below, this refers to the binding, not the fragment.
        val view = this
        dataBinding = DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false).apply {
            this@LoginFragment.viewModel.bindView(view)
            setViewModel(this@LoginFragment.viewModel)
            setView(view)
        }

        // Prefill the email field from deep link data passed to the auth flow
        router.postAuthOptions?.let {
            (it.getSerializable("organization-data") as? OrganisationDeepLinkModel)?.let(this::setOrganisationDeepLinkingData)
            it.getString("redirectToChatData")?.let(this::setChatDeepLinkingData)
        }

        return dataBinding.root
    }

    override fun showError(status: ErrorStatus) {

        when (status) {
            // Only these three statuses produce feedback; any other status is silently ignored.
            ErrorStatus.EmailIsMandatory -> makeSnackbar(getString(R.string.please_enter_your_email_address), Snackbar.LENGTH_SHORT).show()
            ErrorStatus.AccountNotFound -> makeSnackbar(getString(R.string.email_not_found), Snackbar.LENGTH_SHORT).show()
            ErrorStatus.NetworkError -> makeSnackbar(getString(R.string.action_couldnt_be_completed), Snackbar.LENGTH_SHORT).show()
            else -> {
            }
        }

    }

    override fun onResetPasswordSuccessful() {
        makeLongSnackbar(getString(R.string.password_reset_msg)).show()
    }

    override fun loginWithCredentials() {

        // Checked before validation, so when offline no field errors are set and only the snackbar
        // appears.
        if (internetConnectionLost()) {
            onInternetConnectionLost()
            return
        }

        val email = dataBinding.editTextEmailLogin.text.toString()
        val password = dataBinding.editTextPasswordLogin.text.toString()
        // Both checks below always run, so a bad email and a blank password are flagged together
        // instead of stopping at the first failure.
        var readyToLogin = true

        // Clears errors from the previous attempt. For example, with a now-valid email and a blank
        // password, only the password error remains and the view model is not called.
        dataBinding.containerEmailLogin.error = ""
        dataBinding.containerPasswordLogin.error = ""

        if (!isValidEmail(email)) {
            dataBinding.containerEmailLogin.error = getString(R.string.invalid_email_address)
            readyToLogin = false
        }

        if (password.isBlank()) {
            dataBinding.containerPasswordLogin.error = getString(R.string.please_input_password)
            readyToLogin = false
        }

        if (readyToLogin) {
            viewModel.loginWithCredentials(email, password)
        }

    }

    override fun loginWithFacebook() {

        if (internetConnectionLost()) {
            onInternetConnectionLost()
            return
        }

        // Facebook and Google login share processSocialLogin for their results.
        viewModel.loginWithFacebook(this) {
            processSocialLogin(it)
        }
    }

    override fun loginWithGooglePlus() {

        if (internetConnectionLost()) {
            onInternetConnectionLost()
            return
        }

        viewModel.loginWithGooglePlus(this) {
            processSocialLogin(it)
        }

    }

    override fun showResetPasswordDialog() {
        val dialogView = this.layoutInflater.inflate(R.layout.layout_simple_text_input, null) as TextInputLayout
        val editTextToSend = dialogView.findViewById<EditText>(R.id.edit_text_email_login)
        editTextToSend.addTextChangedListener(object : TextWatcherAdapter() {
            // Any earlier error on the dialog's input layout is cleared as soon as the text
            // changes.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                dialogView.error = null
            }
        })
        context?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(getString(R.string.forgot_password))
                setMessage(getString(R.string.enter_email))
                setView(dialogView)
                // No listener is given here. The real click handler is attached after show(),
                // because getButton has no button to return before the dialog is shown.
                setPositiveButton(getString(R.string.ok), null)
                setNegativeButton(getString(R.string.cancel), null)
            }

            val dialog = builder.create()
            dialog.show()

            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // Whatever was typed, even an empty string, is passed to resetPassword. The dialog
                // is then closed explicitly because this listener replaces the default one.
                val emailText = editTextToSend.text
                viewModel.resetPassword(emailText.toString())
                hideKeyboard(editTextToSend)
                dialog.dismiss()
            }
        }
    }

    private fun onInternetConnectionLost() {
        hideKeyboard(dataBinding.editTextEmailLogin)
        val msg = resources.getString(R.string.please_turn_on_internet)
        makeShortSnackbar(msg).show()
    }

    private fun setOrganisationDeepLinkingData(data: OrganisationDeepLinkModel) {
        dataBinding.editTextEmailLogin.setText(data.userEmail)
    }

    private fun setChatDeepLinkingData(email: String) {
        dataBinding.editTextEmailLogin.setText(email)
    }

    private fun processSocialLogin(result: SocialLoginUseCaseOutput) {
        // Results whose status is not SUCCESS get no feedback here. A successful result with
        // redirect set shows a message instead of continuing past auth.
        if (result.status == Status.SUCCESS) {
            if (!result.redirect) router.continueFromAuth(this)
            else {
                val msg = resources.getString(R.string.email_not_exists)
                makeLongSnackbar(msg).show()
            }
        }
    }

    private fun handleLoginError(loginError: LoginError) {
        hideKeyboard(dataBinding.editTextEmailLogin)

        // Null when the host is not a GuestActivity. In that case the register actions and the
        // AlreadyLoggedIn branch do nothing.
        val authFlowActivity = activity as? GuestActivity
        when (loginError) {
            LoginError.Unauthorized -> {
                val msg = resources.getString(R.string.account_previously_deleted)
                makeLongSnackbar(msg)
                        .setAction(R.string.register_btn) {
                            // The email is read when the action is tapped, so edits made after the
                            // error appeared are carried to registration.
                            authFlowActivity?.redirectToRegister(dataBinding.editTextEmailLogin.text.toString())
                        }
                        .show()
            }
            LoginError.NotFound -> {
                val msg = resources.getString(R.string.email_not_exists)
                makeLongSnackbar(msg)
                        .setAction(R.string.register_btn) {
                            authFlowActivity?.redirectToRegister(dataBinding.editTextEmailLogin.text.toString())
                        }
                        .show()
            }
            LoginError.Forbidden -> {
                val msg = resources.getString(R.string.wrong_email_password_combo)
                makeLongSnackbar(msg).show()
            }
            LoginError.Failed -> {
                val msg = resources.getString(R.string.failed_logging_in_please_try_again)
                makeLongSnackbar(msg).show()
            }
            LoginError.AlreadyLoggedIn -> {
                authFlowActivity?.let { activity ->
                    Toast.makeText(activity.applicationContext, R.string.already_logged_in, Toast.LENGTH_LONG).show()
                    // Shows the toast first, then logs the existing session out using the
                    // activity's application.
                    SessionManager.getInstance(activity.application).logout(activity.application, false)
                }
            }
        }
    }
}
