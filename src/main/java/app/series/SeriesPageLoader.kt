/*
 * Maps the given series ids through the cache's syncedDataMapper, with a LoadSyncedDataMapJob
 * built on the same repository.
 */
package app.series

import practice.sync.LoadSyncedDataMapJob

class SeriesPageLoader(
    private val dependencies: SeriesDependencies2,
    private val seriesIds: List<Long>
)  {
    suspend fun load() = dependencies.seriesRepository.let { repo ->
        repo.seriesInMemoryCache.syncedDataMapper.mapWith(
            seriesIds,
            LoadSyncedDataMapJob(repo)
        )
    }
}
