/*
 * Dispatch task that selects only RECOMMENDED in the series cache and then requests series for
 * that category.
 */
package app.series

import app.coroutine2.DispatchTask
import practice.sync.SeriesRepository
import series.SeriesCategory

class RecommendedSeriesFetcher(
    private val seriesRepository: SeriesRepository
) : DispatchTask<Unit>() {
    override suspend fun run() {
        val seriesCategories = arrayOf(SeriesCategory.RECOMMENDED)
        seriesRepository.seriesInMemoryCache.selectCategories(*seriesCategories)

        // Uses the same array as the cache selection, with popular series kept.
        seriesRepository.requestSeriesByFilters(
            excludePopular = false,
            categories = *seriesCategories
        )
    }
}
