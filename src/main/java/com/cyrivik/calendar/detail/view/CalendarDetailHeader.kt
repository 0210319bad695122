/*
 * Compound header view that inflates header_calendar_detail into itself and shows a calendar's
 * title, follower count and rating. Each constructor repeats the same inflation and lookups, so
 * the three labels exist before any update call. Followers and rating are shown only for public
 * calendars.
 */
package com.cyrivik.calendar.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.cyrivik.R

class CalendarDetailHeader : ConstraintLayout {

    private val titleView: TextView
    private val followersView: TextView
    private val ratingView: TextView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.header_calendar_detail, this)
        titleView = findViewById(R.id.header_title_label)
        followersView = findViewById(R.id.followers_label)
        ratingView = findViewById(R.id.rating_label)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.header_calendar_detail, this)
        titleView = findViewById(R.id.header_title_label)
        followersView = findViewById(R.id.followers_label)
        ratingView = findViewById(R.id.rating_label)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.header_calendar_detail, this)
        titleView = findViewById(R.id.header_title_label)
        followersView = findViewById(R.id.followers_label)
        ratingView = findViewById(R.id.rating_label)
    }

    fun updateTitleView(title: String?) {
        titleView.text = title
    }

    /**
     * A null count leaves text and visibility untouched; 12 with isPublic true shows "12", while
     * isPublic false hides the label whatever the count.
     */
    fun updateFollowersView(followers: Int?, isPublic: Boolean) {
        if (followers != null) {
            if (isPublic) {
                followersView.text = followers.toString()
                followersView.isVisible = true
            } else
                followersView.isVisible = false
        }
    }

    fun updateRatingView(rating: Float?, isPublic: Boolean) {
        if (rating != null) {
            if (isPublic) {
                // One decimal in the default locale: 3.0f shows "3.0", or "3,0" where a comma is
                // the decimal separator.
                ratingView.text = String.format("%.1f", rating)
                ratingView.isVisible = true
            } else
                ratingView.isVisible = false
        }
    }

    /**
     * Only the rating label gets the listener; title and followers stay unclickable here.
     */
    fun setOnRatingLabelClick(l: OnClickListener) {
        ratingView.setOnClickListener(l)
    }
}
