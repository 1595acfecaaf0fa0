/*
 * Joins the user to a series, then reloads the accessible series so the new membership shows up.
 */
package app.series

import app.config2.JoinToSeriesRequest
import practice.sync.SeriesRepository
import series.SeriesCategory

class SeriesAvailabilityUpdater(
    private val seriesRepository: SeriesRepository,
    private val getAvailableSeriesInteractor: GetAccessibleSeriesInteractor
) {

    suspend fun refreshSeriesAvailability(seriesId: Int) {
        val categories = SeriesCategory.WITHOUT_POPULAR
        // Selects the WITHOUT_POPULAR categories in the in-memory cache before the join request is
        // sent.
        seriesRepository.seriesInMemoryCache.selectCategories(*categories)
        seriesRepository.apiService.addUserSeries(JoinToSeriesRequest(seriesId))
        // Runs only after the join call returns, so the reloaded list can include the joined
        // series.
        getAvailableSeriesInteractor.getAccessibleSeries(refresh = true)
    }
}
