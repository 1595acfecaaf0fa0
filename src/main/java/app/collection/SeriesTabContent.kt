/*
 * Draws the series collection as a tab row above a horizontal pager, with one page per
 * SeriesFilter value. renderCollectionTab collects the ALL_SERIES and IN_PROGRESS flows and passes
 * them with the pager state to renderTabContent. Each page then goes through
 * renderCollectionState, which uses the refresh load state to choose the empty message, the error
 * view, placeholder rows or the real list drawn by renderToggle. Page changes are sent to
 * analytics.
 */
package app.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.R
import app.collection.paging.SeriesFilter
import app.button.Chip
import app.theme.ExtendedColors
import app.ui.AppScreen
import app.ui.ErrorView
import app.theme.LocalExtendedColors
import app.ui.LocalNavController
import app.ui.ResText
import app.ui.TopBarConfig
import app.ui.emphasized
import app.ui.rememberAnalytics
import app.ui.rememberComponentInstance

@Composable
fun renderPager(pagerState: PagerState, modifier: Modifier = Modifier) {
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
            )
        },
        divider = {}
    ) {
        // The tab index comes from the enum order and drives currentPage, so the tab row and the
        // pager count must both follow SeriesFilter.values() to keep the indicator lookup in
        // range.
        SeriesFilter.values().forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(text = tab.title.asString()) }
            )
        }
    }
}

@Composable
fun renderTabContent(
    allItems: LazyPagingItems<CollectionRepository.SeriesItem>,
    inProgressItems: LazyPagingItems<CollectionRepository.SeriesItem>,
    filter: ProgramPredicate,
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    enabled: Boolean
) {
    AppScreen(modifier = modifier, topBar = TopBarConfig(ResText(2131887630))) {
        Column {
            renderPager(pagerState)
            // Only the page at ALL_SERIES.tabPosition shows allItems. Every other page index gets
            // inProgressItems.
            HorizontalPager(state = pagerState) { page ->
                val items = if (page == SeriesFilter.ALL_SERIES.tabPosition) allItems else inProgressItems
                // In this screen the action button only refreshes the list shown on that page.
                renderCollectionState(
                    items = items,
                    filter = filter,
                    onActionClick = { items.refresh() },
                    enabled = enabled
                )
            }
        }
    }
}

@Composable
fun renderEmptyMessage(onActionClick: () -> Unit, modifier: Modifier = Modifier) {
    // Render empty state message
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.width(240.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.no_results),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.emphasized()
            )
            // Needs an ExtendedColors instance provided higher in the tree, otherwise the empty
            // state crashes with this message.
            val extendedColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(id = R.string.results_with_filters_hint),
                modifier = Modifier.padding(top = 14.dp),
                color = extendedColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The chip calls onActionClick, which renderTabContent wires to items.refresh().
            Chip(
                ResText(R.string.remove_filters),
                Modifier.padding(top = 14.dp).fillMaxWidth(),
                48.dp,
                onClick = onActionClick
            )
        }
    }
}

@Composable
fun renderToggle(
    items: LazyPagingItems<CollectionRepository.SeriesItem>,
    onToggle: (CollectionRepository.SeriesItem) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp)
    ) {
        // Reading items[index] lets LazyPagingItems request later pages as the user scrolls near
        // the end. Null slots render nothing.
        items(count = items.itemCount) { index ->
            val item = items[index]
            if (item != null) {
                SeriesCard(item, onToggle, enabled)
            }
        }
    }
}

@Composable
fun renderCollectionState(
    items: LazyPagingItems<CollectionRepository.SeriesItem>,
    filter: ProgramPredicate,
    onActionClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The checks run in order: empty, error, loading, list. For example, refresh NotLoading with
    // the end reached and itemCount 0 shows the empty message. A refresh in progress shows
    // placeholders even when items were already loaded, because isLoading ignores itemCount.
    val loadState = items.loadState
    // Loaded to the end without any items
    val isEmpty = loadState.refresh is LoadState.NotLoading &&
        loadState.append.endOfPaginationReached &&
        items.itemCount == 0
    val refresh = loadState.refresh
    val isError = refresh is LoadState.Error
    val isLoading = refresh is LoadState.Loading
    Box(modifier = modifier.fillMaxSize()) {
        if (isEmpty) {
            renderEmptyMessage(onActionClick = onActionClick)
        } else if (isError) {
            ErrorView(Modifier.fillMaxSize()) { items.retry() }
        } else if (isLoading) {
            // Placeholder rows shown while the first page loads
            val placeholderFlow = remember {
                // 0..9 yields ten copies of SeriesItemPlaceholder. remember keeps the same flow,
                // so collectAsLazyPagingItems does not restart on every recomposition.
                flowOf(
                    PagingData.from(
                        (0..9).map<Int, CollectionRepository.SeriesItem> { SeriesItemPlaceholder }
                    )
                )
            }
            val placeholderItems = placeholderFlow.collectAsLazyPagingItems()
            // The click handler is a remembered no-op and rows are disabled, so placeholders
            // cannot be acted on.
            val onPlaceholderClick = remember { { _: CollectionRepository.SeriesItem -> } }
            renderToggle(placeholderItems, onPlaceholderClick, false)
        } else {
            // The ProgramPredicate is passed directly as the row click handler.
            renderToggle(items, filter, enabled)
        }
    }
}

@Composable
fun renderCollectionTab(tab: SeriesFilter) {
    val viewModel = hiltViewModel<CollectionViewModel>()
    val debugMenuRepository = rememberComponentInstance()
    val analytics = rememberAnalytics()
    val navController = LocalNavController.current
    val initialPage = tab.tabPosition
    // The page count equals the number of SeriesFilter values, and the pager starts at the
    // requested tab's position.
    val pagerState = rememberPagerState(initialPage = initialPage) { SeriesFilter.values().size }
    val currentPage = pagerState.currentPage
    // Both lists are collected whatever page is visible, so swiping shows data that is already
    // loading. getTabFlow returns the same flows across recompositions.
    val allItems = viewModel.getTabFlow(SeriesFilter.ALL_SERIES).collectAsLazyPagingItems()
    val inProgressItems = viewModel.getTabFlow(SeriesFilter.IN_PROGRESS).collectAsLazyPagingItems()
    // Keyed on currentPage, this reports the first page and then each page change once.
    LaunchedEffect(currentPage) {
        analytics.trackPage(currentPage)
    }
    // Row interaction depends on whether the debug menu is available.
    val enabled = debugMenuRepository.isDebugMenuAvailable()
    renderTabContent(
        allItems = allItems,
        inProgressItems = inProgressItems,
        filter = ProgramPredicate(navController),
        pagerState = pagerState,
        enabled = enabled
    )
}
