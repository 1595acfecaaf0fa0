/*
 * Loads tag configs for the given series ids, serialized by gson as one JSON array, and returns
 * the entries keyed by seriesId.
 */
package practice.sync

import series.api.SeriesTagsApiModel

suspend fun SeriesRepository.loadSyncedDataMap(ids: List<String>): Map<Int, SeriesTagsApiModel.SeriesTagsEntry> {
    val data = apiService.getSeriesTagConfigs(gson.toJson(ids)).data
    // A repeated seriesId keeps only the last entry, and an empty response yields an empty map.
    return data.associate { it.seriesId to it }

}

/** series4: the series' tags' load as the series cache's loader (SeriesPageLoader). */
class LoadSyncedDataMapJob(private val repository: SeriesRepository) :
    suspend (List<String>) -> Map<Int, SeriesTagsApiModel.SeriesTagsEntry> {
    override suspend fun invoke(ids: List<String>) = repository.loadSyncedDataMap(ids)
}
