package kotlinx.android.synthetic.main.fragment_calendar_details.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.cyrivik.R

// Views of fragment_calendar_details, looked up under any view that holds them (once written by
// the retired kotlin-android-extensions plugin).

val View.viewgroup_calendar_details: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.viewgroup_calendar_details)!!

/**
 * The view is looked up again on every read. The !! turns an id missing under the receiver into a
 * NullPointerException instead of a null.
 */
val View.view_pager_community: ViewPager
    get() = findViewById<ViewPager>(R.id.view_pager_community)!!
