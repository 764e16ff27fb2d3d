package com.teltetia.ui.adapter.section

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a RecyclerView's scrolling and asks for the next page when the last row shows, unless
 * isLastPage says the list is complete. Pages count from 1; the first page is the one shown.
 */
class RecyclerViewPaginator(
    recyclerView: RecyclerView,
    private val isLastPage: () -> Boolean,
    private val loadMore: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var page = 1
    /**
     * Item count when the last page was asked for. While it is unchanged, the end is not asked for
     * again.
     */
    private var requestedAtCount = -1

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Only downward scrolls count, and only with a LinearLayoutManager.
        if (dy <= 0 || isLastPage()) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 &&
            layoutManager.itemCount != requestedAtCount
        ) {
            requestedAtCount = layoutManager.itemCount
            // The first request is for page 2.
            page++
            loadMore(page)
        }
    }
}
