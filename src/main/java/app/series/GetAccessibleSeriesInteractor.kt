package app.series

import practice.sync.SeriesRepository
import series.api.UserSeriesDataApiModel

/**
 * The series the user has (GET series/users), kept in the repository's cache; [refresh] drops the
 * cached answer first, so a join, restart, leave or completion is seen.
 */
class GetAccessibleSeriesInteractor(private val seriesRepository: SeriesRepository) {

    suspend fun getAccessibleSeries(refresh: Boolean): UserSeriesDataApiModel {
        if (refresh) seriesRepository.seriesInMemoryCache.filterState.reset()
        return seriesRepository.loadCachedSeries()
    }

    suspend operator fun invoke(refresh: Boolean) = getAccessibleSeries(refresh)
}
