/*
 * For a joined series, selects the WITHOUT_POPULAR categories in the cache, deletes the user
 * series on the server, then forces the available series to reload.
 */
package app.series

import app.errors.Series
import practice.sync.SeriesRepository
import series.SeriesCategory

class AvailableSeriesSyncer(
    private val seriesRepository: SeriesRepository,
    private val getAvailableSeriesInteractor: GetAccessibleSeriesInteractor
) {
    suspend fun syncAvailableSeries(series: Series) {
        // A series without a user series id does nothing.
        series.userSeriesId?.let { userSeriesId ->
            val seriesCategories = SeriesCategory.WITHOUT_POPULAR
            seriesRepository.seriesInMemoryCache.selectCategories(*seriesCategories)

            seriesRepository.apiService.deleteUserSeries(userSeriesId)

            getAvailableSeriesInteractor(true)
        }
    }
}
