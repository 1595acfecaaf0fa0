/*
 * Builds the content of each pager page by choosing the paged list for the page index and creating
 * a click handler from the coroutine scope and pager state. It then passes both, with the tab
 * callbacks and enabled flag, to SeriesTabContent.
 */
package app.collection

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import app.settings.plan.NavigationActions
import app.collection.paging.SeriesFilter
import app.serialization3.LambdaDispatcher
import app.ui.status2.SeriesCard
import androidx.compose.runtime.Composable

class SeriesPagerContent(
    private val allSeries: LazyPagingItems<SeriesCard>,
    private val inProgressSeries: LazyPagingItems<SeriesCard>,
    private val tabCallbacks: NavigationActions,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val loader: PagerState,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, positionPage: Int) {
        // Pages are matched against each filter's tabPosition, so only ALL_SERIES and IN_PROGRESS
        // have content, and any other index fails with IllegalStateException.
        val seriesItems = when (positionPage) {
            SeriesFilter.ALL_SERIES.tabPosition -> allSeries
            SeriesFilter.IN_PROGRESS.tabPosition -> inProgressSeries
            else -> error("SeriesCollectionScreen support only 2 page: `All` and `In progress`")
        }
        // Built again on each composition and not remembered; it depends only on scope and pager
        // state, not on the chosen list.
        val onItemClick = LambdaDispatcher(scope, 13, loader)

        SeriesTabContent.renderCollectionState(
            seriesItems = seriesItems,
            tabCallbacks = tabCallbacks,
            onItemClick = onItemClick,
            enabled = enabled
        )
    }
}
