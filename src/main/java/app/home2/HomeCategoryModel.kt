/*
 * Pairs one SeriesCategory with its cards, a primary flag and an optional total count.
 */
package app.home2

import app.ui.status2.SeriesCard
import series.SeriesCategory

data class HomeCategoryModel(
    val category: SeriesCategory,
    val cards: List<SeriesCard>,
    val isPrimary: Boolean,
    val totalCount: Int? = null
)
