/*
 * Scrolls the pager to the page held by the given SeriesFilter, without animation.
 */
package app.collection

import androidx.compose.foundation.pager.PagerState
import app.collection.paging.SeriesFilter

class TabPositionLoadCoroutine(
    private val loader: PagerState,
    private val tabItem: SeriesFilter
) {

    suspend fun load() {
        loader.scrollToPage(page = tabItem.tabPosition)
    }
}
