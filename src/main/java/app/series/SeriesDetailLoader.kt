/*
 * Maps the given series ids through the cache's syncedItemMapper, with a LoadSyncedItemMapJob
 * built on the same repository.
 */
package app.series

import practice.sync.LoadSyncedItemMapJob

class SeriesDetailLoader(
    private val dependencies: SeriesDependencies2,
    private val seriesIds: List<Long>
) {
    suspend fun load() = dependencies.seriesRepository.let { repo ->
        repo.seriesInMemoryCache.syncedItemMapper.mapWith(
            seriesIds,
            LoadSyncedItemMapJob(repo)
        )
    }
}
