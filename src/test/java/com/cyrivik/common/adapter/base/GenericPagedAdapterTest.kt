/*
 * Tests GenericPagedAdapter through a small subclass whose rows are strings. getItemViewType
 * returns a layout id, and onCreateViewHolder is expected to inflate that layout's data binding.
 * submitList is expected to diff with the callback passed to the constructor. Paged lists are
 * built on a positional source with inline executors, so they are complete when built. The only
 * asynchronous part is the adapter's own diff, which the test waits for.
 */
package com.cyrivik.common.adapter.base

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.allcal.databinding.SearchHeaderBinding
import com.cyrivik.allcal.databinding.TimeHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericPagedAdapterTest {

    /** Rows are strings, "#" ones are headers; rows with the same first letter are the same row. */
    private class RowsAdapter : GenericPagedAdapter(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows with the same first letter count as the same row, so "a1" becoming "a2" is a change
         * in place rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as String)[0] == (newItem as String)[0]
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }) {
        // Rows starting with "#" use the search header layout; all others use the time header.
        override fun getItemViewType(position: Int) =
            if ((getItem(position) as String).startsWith("#")) R.layout.search_header else R.layout.time_header

        // Binds nothing; the test checks only inflation and diffs.
        override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {}
    }

    private fun pagedListOf(vararg rows: String): PagedList<String> {
        val source = object : PositionalDataSource<String>() {
            // The whole array is the initial load, with rows.size as the total count.
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<String>) =
                callback.onResult(rows.toList(), 0, rows.size)

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<String>) =
                callback.onResult(rows.drop(params.startPosition).take(params.loadSize))
        }
        // Pages of 10 without placeholders, so the short test lists load in a single page.
        val config = PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build()
        // Both executors run inline, so the list is loaded when build returns.
        return PagedList.Builder(source, config).setNotifyExecutor { it.run() }.setFetchExecutor { it.run() }.build()
    }

    @Test
    fun rowsAreInflatedFromTheirLayoutAndNewListsAreDiffedWithTheSubclassCallback() {
        val adapter = RowsAdapter()
        adapter.submitList(pagedListOf("#today", "a1", "b1"))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Item 0, "#today", gives the search header binding; item 1, "a1", gives the time header
        // binding.
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).dataBinding is SearchHeaderBinding)
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)).dataBinding is TimeHeaderBinding)

        // A set, because the order of the callbacks is not checked.
        val changes = mutableSetOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changes += "changed $positionStart+$itemCount"
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                changes += "inserted $positionStart+$itemCount"
            }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                changes += "removed $positionStart+$itemCount"
            }
        })
        // Old rows #today, a1, b1 against new rows #today, a2, c1. #today is unchanged. a2 matches
        // a1 by first letter but differs, so position 1 changes. b1 has no match and is removed at
        // 2, and c1 is inserted at 2.
        val next = pagedListOf("#today", "a2", "c1")
        adapter.submitList(next)
        // The diff runs off the main thread and is applied on it.
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, idling the main looper so the posted result is applied.
        // The identity check waits for the submitted list itself.
        while (adapter.currentList !== next && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Expects exactly the three changes traced above.
        assertEquals(setOf("changed 1+1", "removed 2+1", "inserted 2+1"), changes)
        assertEquals(listOf("#today", "a2", "c1"), adapter.currentList)
    }
}
