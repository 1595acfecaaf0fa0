/*
 * Loads workouts for the given series ids, sent as one JSON array, and indexes the returned
 * entries by their Int seriesId for per-series lookup.
 */
package practice.sync

import series.api.SeriesWorkoutsApiModel

suspend fun SeriesRepository.loadSyncedItemMap(ids: List<String>): Map<Int, SeriesWorkoutsApiModel.SeriesWorkoutsEntry> {
    val data = apiService.getWorkoutsBySeriesIds(gson.toJson(ids)).data
    // Later entries with a repeated seriesId replace earlier ones in the map.
    return data.associate { it.seriesId to it }
}

/** series4: the series' workouts' load as the series cache's loader (SeriesDetailLoader). */
class LoadSyncedItemMapJob(private val repository: SeriesRepository) :
    suspend (List<String>) -> Map<Int, SeriesWorkoutsApiModel.SeriesWorkoutsEntry> {
    override suspend fun invoke(ids: List<String>) = repository.loadSyncedItemMap(ids)
}
