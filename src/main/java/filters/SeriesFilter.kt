package filters

/**
 * One of the series cache's per-series stores (series objects, tags, workouts), each kept by the
 * series cache (series.SeriesFilterController) for the app's one series repository.
 */
class SeriesFilter {
    /** The loaded items by series id; emptied when the user's data is cleared (series2.ClearSeriesAction). */
    val items: MutableMap<Int, Any?> = mutableMapOf()
}
