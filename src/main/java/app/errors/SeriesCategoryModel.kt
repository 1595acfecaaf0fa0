/*
 * Groups a series category with its series, each paired with a next workout, plus an optional
 * total count.
 */
package app.errors

import series.SeriesCategory

data class SeriesCategoryModel(
    val category: SeriesCategory,
    val series: List<SeriesWithNextWorkout>,
    val totalCount: Int?,
)
