/*
 * Owns the series config cache and three series filters, and clears cached sections when
 * categories are selected. selectCategories maps each category to its cache section, drops every
 * cached entry for those sections under any filter, and resets the Bootstrap state when
 * IN_PROGRESS is among them.
 */
package series

import app.bootstrap.Bootstrap
import filters.SeriesFilter
import series.SeriesConfigCache.SeriesConfigCacheKey.Section

class SeriesFilterController {
    val configCache = SeriesConfigCache()

    fun selectCategories(vararg categories: SeriesCategory) {
        val keysToClear = categories.map {
            when (it) {
                SeriesCategory.IN_PROGRESS -> Section.IN_PROGRESS
                SeriesCategory.RECOMMENDED -> Section.RECOMMENDED
                SeriesCategory.POPULAR -> Section.POPULAR
                SeriesCategory.TRENDING -> Section.TRENDING
                SeriesCategory.YOUR_SPECIAL -> Section.SPECIAL
                // NONE maps to Unit, which equals no section, so it clears nothing; no category
                // clears the ALL section.
                SeriesCategory.NONE -> Unit
            }
        }
        configCache.cache.keys.removeIf { key -> key.section in keysToClear }
        if (categories.contains(SeriesCategory.IN_PROGRESS) == true) {
            filterState.reset()
        }
    }

    val seriesFilter = SeriesFilter()

    val trendingFilter = SeriesFilter()

    val categoryFilter = SeriesFilter()

    val filterState = Bootstrap()

    // series4: the per-series stores under the names the series loaders use (app/series Series*Loader)
    val practiceDurationMapper get() = seriesFilter // series objects
    val syncedDataMapper get() = trendingFilter // tags
    val syncedItemMapper get() = categoryFilter // workouts

}
