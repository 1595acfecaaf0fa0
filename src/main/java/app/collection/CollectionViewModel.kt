/*
 * Keeps one paged, mapped flow of series items per filter tab and keeps the view model subscribed
 * to repository cache changes. The init block collects cacheChanges through ChangeCollector for
 * the whole scope. getTabFlow builds each tab's Pager on first request and stores it in tabFlows,
 * so later calls for that tab get the same flow.
 */
package app.collection

import androidx.paging.Pager
import app.collection.paging.SeriesFilter
import app.series.SeriesRepositoryHolder
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import viewmodel.CoroutineViewModel

class CollectionViewModel(
    val mapper: SeriesItemFactory,
    observeCacheChangingInteractor: SeriesRepositoryHolder,
    val getAllSeriesInteractor: GetAllSeriesInteractor,
) : CoroutineViewModel() {

    val items: MutableMap<Series, CollectionRepository.SeriesItem> = mutableMapOf()
    val tabFlows: MutableMap<SeriesFilter, Flow<PagingData<CollectionRepository.SeriesItem>>> = mutableMapOf()

    init {
        val changes = observeCacheChangingInteractor.seriesRepository.cacheChanges
        scope.launch {
            // ChangeCollector receives the view model itself, so it can reach the shared items and
            // tabFlows maps.
            changes.collect(ChangeCollector(this@CollectionViewModel))
        }
    }

    fun getTabFlow(collectionTab: SeriesFilter): Flow<PagingData<CollectionRepository.SeriesItem>> {
        val currentFlow: Flow<PagingData<CollectionRepository.SeriesItem>>? = tabFlows[collectionTab]
        // Returning the stored flow keeps recomposition from creating a new Pager, which would
        // reload from the first page.
        if (currentFlow!==null) {
            return currentFlow
        } else {
            val pager =
                Pager(PagingConfig(pageSize = 20, initialLoadSize = 40)){
                    SeriesPagingSource(collectionTab, this)
                }
            val flow = pager.flow
                .map { pagingData ->
                    pagingData.map { series -> with(mapper) { series.toSeriesItem() } }
                }
                .cachedIn(scope.scope)
            tabFlows[collectionTab]=flow
            return flow
        }
    }

}
