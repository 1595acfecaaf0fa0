package practice.sync

import series.api.SeriesWorkoutsApiModel

suspend fun SeriesRepository.loadSyncedItemMap(ids: List<String>): Map<Int, SeriesWorkoutsApiModel.SeriesWorkoutsEntry> {
    val data = apiService.getWorkoutsBySeriesIds(gson.toJson(ids)).data
    // Entries sharing a seriesId collapse into one; the last one wins.
    return data.associate { it.seriesId to it }
}
