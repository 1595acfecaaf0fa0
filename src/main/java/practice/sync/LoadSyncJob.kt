package practice.sync

/**
 * Picks the API call by id: 0 fetches series tags with a null argument, and any other id fetches
 * series users.
 */
suspend fun SeriesRepository.loadSync(id:Int) = when (id) {
    0 -> apiService.getSeriesTags(null).data
    else -> apiService.getSeriesUsers()
}
