/*
 * Returns only the data of the API's getSeriesUsers response.
 */
package app.series

class SeriesCountLoader(
    private val dependencies: SeriesDependencies2,
) {
    suspend fun load() = dependencies.seriesRepository.apiService.getSeriesUsers().data
}
