/*
 * The view model holds the profile and a stream of ScreenState events, and this activity renders
 * them. The profile LiveData sets the title and rebuilds the menu, and each ScreenState becomes
 * either a snackbar or a swap to the empty-profile message. Contact clicks arrive through
 * UserProfileListener and are opened as system intents, with a snackbar when no app can handle
 * them. Loading starts only on a fresh create, so after recreation the data already in the view
 * model is shown without a new fetch.
 */
package com.cyrivik.profile.others.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityOtherUserProfileBinding
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.ui.wrapper.ToolbarWrapper
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.main.activities.MainActivity
import kotlinx.coroutines.launch

/**
 * Another user's profile, opened by the router with the option "userId": contact links, chat with
 * the user (in the main screen's chat) and reporting the user.
 */
class OtherUserProfileActivity : AppCompatActivity(), UserProfileListener {

    /**
     * Lazy, so the provider is first queried in onCreate and the same view model is returned after
     * recreation.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(OtherUserProfileViewModel::class.java)
    }
    private lateinit var dataBinding: ActivityOtherUserProfileBinding
    /**
     * A missing extra becomes the empty string, which is passed unchanged to the view model and to
     * the chat lookup.
     */
    private val userId by lazy { intent.getStringExtra("userId").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (root, binding) = ToolbarWrapper()
            .wrapContentViewWithDatabinding<ActivityOtherUserProfileBinding>(this, R.layout.activity_other_user_profile)
        setContentView(root)
        dataBinding = binding.apply {
            viewModel = this@OtherUserProfileActivity.viewModel
            listener = this@OtherUserProfileActivity
            lifecycleOwner = this@OtherUserProfileActivity
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each profile emission retitles the screen and re-runs onPrepareOptionsMenu, whose item
        // visibility depends on the profile.
        viewModel.profile.observe(this, Observer {
            title = it.name
            invalidateOptionsMenu()
        })
        viewModel.screenState.observe(this, Observer { onScreenState(it) })
        // A restored state means the retained view model already has its data, so the load is
        // skipped.
        if (savedInstanceState == null) {
            viewModel.onCreate(userId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.other_user_profile_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The report item shows only after a profile has loaded; whether chat shows is up to the
        // view model.
        menu.findItem(R.id.open_chat).isVisible = viewModel.canStartChat()
        menu.findItem(R.id.report).isVisible = viewModel.profile.value != null
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.open_chat -> {
            onOpenChatClick()
            true
        }
        R.id.report -> {
            showReportDialog()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPhoneNumberClick(phoneNumber: String) {
        // Uri.fromParts builds a tel: URI, and ACTION_DIAL opens the dialer without placing the
        // call.
        open(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    }

    override fun onEmailClick(email: String) {
        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
        open(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
    }

    override fun onLinkedInClick(url: String) {
        // Both social links open as plain VIEW intents on the URL exactly as given.
        open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onFacebookClick(url: String) {
        open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the conversation with this user in the main screen's chat.
     */
    override fun onOpenChatClick() {
        // Runs in lifecycleScope, so the lookup is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            // Any exception from the lookup becomes null and shows the same snackbar as a missing
            // conversation.
            val conversationId = try {
                viewModel.onOpenChatClick(userId)
            } catch (e: Exception) {
                null
            }
            if (conversationId == null) {
                makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
            } else {
                // The conversation id reaches MainActivity as the option "conversationId".
                router.push(this@OtherUserProfileActivity, MainActivity::class) {
                    putString("conversationId", conversationId)
                }
            }
        }
    }

    private fun showReportDialog() {
        // The dialog's whole content is a single EditText. Its text is trimmed on submit, so a
        // reason of only spaces is sent as an empty string.
        val reason = EditText(this).apply { setHint(R.string.report_reason_hint) }
        // The title is the profile name, and it stays blank if no profile is loaded.
        AlertDialog.Builder(this)
            .setTitle(viewModel.profile.value?.name)
            .setView(reason)
            .setPositiveButton(R.string.report_user) { _, _ ->
                viewModel.onSubmitReportClick(reason.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Report and load outcomes each show one snackbar. Only AccountDeleted changes the layout,
     * hiding the profile and showing the empty message instead.
     */
    private fun onScreenState(state: ScreenState) {
        when (state) {
            ScreenState.ReportFinished -> makeLongSnackbar(getString(R.string.report_sent)).show()
            ScreenState.ReportAlreadySubmitted -> makeLongSnackbar(getString(R.string.report_already_submitted)).show()
            ScreenState.ReportFailed -> makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
            ScreenState.GetUserFailed -> makeLongSnackbar(getString(R.string.unknown_error)).show()
            ScreenState.AccountDeleted -> {
                dataBinding.profile.visibility = View.GONE
                dataBinding.emptyProfileMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every contact link goes through here, so a device with no dialer, mail or browser app gets a
     * snackbar instead of a crash.
     */
    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
        }
    }
}
