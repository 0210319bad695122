/*
 * Shows one calendar: a header built in code (name, followers, rating) above a container holding
 * CalendarDescriptionFragment. The calendar id from the intent feeds both the fragment and the
 * view model, whose detailedCalendar LiveData drives the title, the header and the fragment's
 * updates. shownCalendar keeps the last update, so the fragment gets each new one together with
 * its predecessor. The rating dialog also starts from shownCalendar.
 */
package com.cyrivik.calendar.activities

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cyrivik.R
import com.cyrivik.calendar.detail.CalendarDetailViewModel
import com.cyrivik.calendar.detail.DetailedCalendar
import com.cyrivik.calendar.detail.fragment.CalendarDescriptionFragment
import com.cyrivik.calendar.detail.view.CalendarDetailHeader
import com.cyrivik.common.ui.wrapper.ContentViewWrapperType
import com.cyrivik.common.ui.wrapper.factory.getContentWrapper

/**
 * The details of the calendar named by the "calendarId" option: its header (name, followers and
 * rating, which a tap rates) above CalendarDescriptionFragment.
 */
class CalendarDetailsActivity : AppCompatActivity() {

    private val viewModel: CalendarDetailViewModel by lazy {
        ViewModelProviders.of(this).get(CalendarDetailViewModel::class.java)
    }

    private lateinit var header: CalendarDetailHeader

    private var shownCalendar: DetailedCalendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        header = CalendarDetailHeader(this)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(header, MATCH_PARENT, WRAP_CONTENT)
            // The container gets R.id.main_container so that the transaction and findFragmentById
            // below can find it. It fills the space left under the header.
            addView(FrameLayout(context).apply { id = R.id.main_container }, MATCH_PARENT, MATCH_PARENT)
        }
        setContentView(getContentWrapper(ContentViewWrapperType.TOOLBAR).wrapContentView(this, content))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing "calendarId" extra throws here, before any fragment or view model work.
        val calendarId = intent.getStringExtra("calendarId")!!
        // After recreation the fragment manager restores the fragment itself. Replacing it again
        // would swap the restored instance for a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, CalendarDescriptionFragment.newInstance(calendarId))
                .commitNow()
        }
        header.setOnRatingLabelClick { showRatingDialog() }

        viewModel.setId(calendarId)
        // Updates with no data or no calendar are skipped and leave shownCalendar as it was.
        viewModel.detailedCalendar.observe(this, Observer { resource ->
            val detailedCalendar = resource?.data ?: return@Observer
            val calendar = detailedCalendar.calendar ?: return@Observer
            title = calendar.name
            header.updateTitleView(calendar.name)
            header.updateFollowersView(calendar.usersCount, calendar.isPublic)
            header.updateRatingView(calendar.ranking?.rating, calendar.isPublic)
            (supportFragmentManager.findFragmentById(R.id.main_container) as? CalendarDescriptionFragment)
                ?.submitUpdate(detailedCalendar, shownCalendar)
            // This is set after submitUpdate, so the fragment compares the new value with the
            // previous one. On the first update, previous is null.
            shownCalendar = detailedCalendar
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts from the user's own rating of the calendar, in whole stars.
     */
    private fun showRatingDialog() {
        val ratingBar = RatingBar(this).apply {
            numStars = MAX_RATING
            stepSize = 1f
            // With no own rating or no loaded calendar, the bar starts at 0. stepSize 1 keeps
            // picks whole, e.g. 3.0.
            rating = shownCalendar?.calendar?.ranking?.myRating?.toFloat() ?: 0f
        }
        val frame = FrameLayout(this).apply {
            addView(ratingBar, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }
        // Only OK sends the bar's rating, as a float, to viewModel.rate. Cancel just closes the
        // dialog.
        AlertDialog.Builder(this)
            .setView(frame)
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.rate(ratingBar.rating) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        private const val MAX_RATING = 5
    }
}
