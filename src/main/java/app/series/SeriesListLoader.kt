/*
 * Maps the given series ids through the cache's practiceDurationMapper, with a
 * LoadPracticeDurationMapJob built on the same repository.
 */
package app.series

import practice.sync.LoadPracticeDurationMapJob

class SeriesListLoader(
    private val dependencies: SeriesDependencies2,
    private val seriesIds: List<Long>
) {
    suspend fun load() = dependencies.seriesRepository.let { repo ->
        repo.seriesInMemoryCache.practiceDurationMapper.mapWith(
            seriesIds,
            LoadPracticeDurationMapJob(repo)
        )
    }
}
