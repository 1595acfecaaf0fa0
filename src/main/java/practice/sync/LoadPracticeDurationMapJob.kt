/*
 * Fetches series objects for the given ids, sent as one gson-serialized JSON array, and returns
 * them keyed by each object's Int seriesId.
 */
package practice.sync

import series.api.SeriesDataApiModel

suspend fun SeriesRepository.loadPracticeDurationMap(ids: List<String>):  Map<Int, SeriesDataApiModel.SeriesData> {
    val seriesList = apiService.getSeriesObjects(gson.toJson(ids)).data
    // If two objects share a seriesId, associate keeps the later one. An empty response gives an
    // empty map.
    return seriesList.associate { it.seriesId to it }
}

/** series4: the series objects' load as the series cache's loader (SeriesListLoader). */
class LoadPracticeDurationMapJob(private val repository: SeriesRepository) :
    suspend (List<String>) -> Map<Int, SeriesDataApiModel.SeriesData> {
    override suspend fun invoke(ids: List<String>) = repository.loadPracticeDurationMap(ids)
}
