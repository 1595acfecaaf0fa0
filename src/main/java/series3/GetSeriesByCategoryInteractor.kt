/*
 * Turns a set of series categories into each category's loaded series. One repository request
 * fetches the id lists for every asked category, then each category's ids are picked out of that
 * response and loaded one by one through the injected single-series dependency.
 */
package series3

import app.errors.Series
import app.series.SeriesDependencies
import practice.sync.SeriesRepository
import series.SeriesCategory

/** The series of each asked category (series/config), each series loaded whole by [getSeriesInteractor]. */
class GetSeriesByCategoryInteractor(
    private val seriesRepository: SeriesRepository,
    private val getSeriesInteractor: SeriesDependencies,
) {
    /** One category's series, in the server's order. */
    data class CategorySeries(val category: SeriesCategory, val series: List<Series>)

    suspend operator fun invoke(categories: Set<SeriesCategory>): List<CategorySeries> {
        /**
         * All categories go into one request as varargs, so the call count does not grow with the
         * number of categories.
         */
        val data = seriesRepository.requestSeriesByFilters(false, *categories.toTypedArray()).data
        return categories.map { category ->
            val ids = when (category) {
                SeriesCategory.IN_PROGRESS -> data.inProgressSeries
                SeriesCategory.RECOMMENDED -> data.recommendedSeries
                SeriesCategory.POPULAR -> data.popularSeries
                SeriesCategory.TRENDING -> data.trendingSeries
                SeriesCategory.YOUR_SPECIAL -> data.specialSeries
                SeriesCategory.NONE -> data.allSeries
            }
            // A null id list gives the category an empty series list, and the ids are loaded in
            // list order.
            CategorySeries(category, ids.orEmpty().map { getSeriesInteractor(it) })
        }
    }
}
