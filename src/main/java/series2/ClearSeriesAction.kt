/*
 * Resets the repository's in-memory series cache during cleanup by reselecting every category and
 * emptying the series, trending and category filter item lists.
 */
package series2

import practice.sync.SeriesRepository
import cleanup.DataCleaner
import series.SeriesCategory

class ClearSeriesAction(private val seriesRepository: SeriesRepository) : DataCleaner() {
  override suspend fun execute() {
    with(seriesRepository.seriesInMemoryCache) {
      selectCategories(*SeriesCategory.ALL)
      seriesFilter.items.clear()
      trendingFilter.items.clear()
      categoryFilter.items.clear()
    }
  }
}
