package com.cyrivik.common.ui.layoutmanager

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickyHeadersLinearLayoutManagerTest {

    /** 20 rows of 100 px showing their position; headers at 0, 4 and 9. */
    private class SectionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {
        override fun getItemCount() = 20
        override fun isStickyHeader(position: Int) = position == 0 || position == 4 || position == 9
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                // A fixed 100 px height lets scroll offsets map to rows; 550 px puts row 5 from
                // -50 to 50.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = position.toString()
        }
    }

    @Test
    fun pinsTheLastHeaderAtOrBeforeTheFirstVisibleRowUntilTheNextHeaderPushesItOut() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply {
            layoutManager = StickyHeadersLinearLayoutManager<SectionsAdapter>(context)
            adapter = SectionsAdapter()
            // The list is never attached to a window, so it is measured and laid out by hand to
            // 400 by 500 px, showing rows 0 to 4.
            measure(
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, 400, 500)
        }
        // The pinned header is drawn last, so it is the view found first under a point.
        fun shownAt(y: Float) = (list.findChildViewUnder(10f, y) as TextView).text.toString()

        // At the top, header 0 is itself the first row. Later scrolls of 550, 850 and 950 px leave
        // rows 5, 8 and 9 half out.
        assertEquals("0", shownAt(1f))
        // Row 5 is half out at the top: its section's header 4 is pinned over it.
        list.scrollBy(0, 550)
        assertEquals("4", shownAt(1f))
        // Header 9 is 50 px from the top and pushes header 4 half out.
        list.scrollBy(0, 300)
        assertEquals("4", shownAt(1f))
        assertEquals("9", shownAt(60f))
        // Header 9 itself is half out, so it is pinned whole over row 10's top.
        list.scrollBy(0, 100)
        assertEquals("9", shownAt(60f))
        // Below header 9's pinned 100 px, row 10 shows again.
        assertEquals("10", shownAt(110f))
    }
}
