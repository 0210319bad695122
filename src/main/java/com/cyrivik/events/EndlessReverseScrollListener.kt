package com.cyrivik.events

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the user scrolls toward the start of the list and comes within
 * VISIBLE_THRESHOLD items of it, for lists whose further pages are added at the start. After a
 * request, the next one waits until the list has grown; a list that shrinks starts over at page 0.
 */
abstract class EndlessReverseScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * True until the first items arrive, so the first layout does not ask for a page.
     */
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // A list that shrank resets paging to page 0. If it shrank to empty, loading stays on
        // until items arrive, so an empty list never asks for a page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        // The list grew, so the requested page has arrived and another may be asked for.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Only scrolling toward position 0 counts: dy below 0 for vertical lists, dx below 0 for
        // horizontal ones.
        val towardStart = (if (layoutManager.orientation == RecyclerView.VERTICAL) dy else dx) < 0
        // For example, a first visible position of 5 or less asks for page currentPage + 1.
        // Loading then blocks repeats until itemCount rises.
        if (!loading && towardStart && layoutManager.findFirstVisibleItemPosition() <= VISIBLE_THRESHOLD) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
