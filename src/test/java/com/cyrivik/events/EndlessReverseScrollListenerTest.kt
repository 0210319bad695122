/*
 * Drives a reverse endless-scroll listener by hand: a layout manager subclass fakes the item count
 * and first visible position, and each onScrolled call is one scroll step, with negative dy
 * meaning toward the start. The recorded pages show when the listener asks for more.
 */
package com.cyrivik.events

import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndlessReverseScrollListenerTest {

    /**
     * Only these two values are faked, so the test sets them before each onScrolled call that
     * should see them.
     */
    private class ListState(context: Context) : LinearLayoutManager(context) {
        var count = 0
        var firstVisible = 0
        override fun getItemCount() = count
        override fun findFirstVisibleItemPosition() = firstVisible
    }

    @Test
    fun asksForOnePageWhenScrollingTowardTheStartNearIt() {
        val context = RuntimeEnvironment.getApplication()
        val state = ListState(context)
        val pages = mutableListOf<Int>()
        val listener = object : EndlessReverseScrollListener(state) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pages += page
            }
        }
        val list = RecyclerView(context)

        state.count = 20
        state.firstVisible = 10
        listener.onScrolled(list, 0, 0)
        listener.onScrolled(list, 0, -30)
        state.firstVisible = 3
        listener.onScrolled(list, 0, 30)
        // Scrolling toward the start from row 10, and away from it at row 3, asks for nothing.
        assertEquals(emptyList<Int>(), pages)

        listener.onScrolled(list, 0, -30)
        // Two steps toward the start at row 3 ask only once: the count is still 20 on the second
        // step, and page 1 is not asked for again.
        listener.onScrolled(list, 0, -30)
        assertEquals(listOf(1), pages)

        // The page arrived at the start, so the same rows moved further from it.
        state.count = 70
        state.firstVisible = 53
        // A step with dy 0 follows the growth from 20 to 70 rows; the next step toward the start,
        // at row 5, asks for page 2.
        listener.onScrolled(list, 0, 0)
        state.firstVisible = 5
        listener.onScrolled(list, 0, -30)
        assertEquals(listOf(1, 2), pages)
    }
}
