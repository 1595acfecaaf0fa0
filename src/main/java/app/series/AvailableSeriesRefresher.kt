/*
 * Narrows the series cache to IN_PROGRESS, deletes the user series' workouts on the server, then
 * forces the available series to reload; it can run directly or as a dispatched task.
 */
package app.series

import app.coroutine2.ParamDispatchTask
import app.errors.Series
import practice.sync.SeriesRepository
import series.SeriesCategory

class AvailableSeriesRefresher(
    private val seriesRepository: SeriesRepository,
    private val getAvailableSeriesInteractor: GetAccessibleSeriesInteractor
) : ParamDispatchTask() {

    override suspend fun runWith(param: Any?) {
        // The param must be a Series or the cast throws.
        refreshAvailableSeries(param as Series)
    }

    suspend fun refreshAvailableSeries(series: Series) {
        series.userSeriesId?.let { userSeriesId ->
            val seriesCategories = arrayOf(SeriesCategory.IN_PROGRESS)
            seriesRepository.seriesInMemoryCache.selectCategories(*seriesCategories)

            seriesRepository.apiService.deleteUserSeriesWorkouts(userSeriesId)

            getAvailableSeriesInteractor(true)
        }
    }
}
