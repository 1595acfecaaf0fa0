package filters

/**
 * One of the series cache's per-series stores (series objects, tags, workouts), each kept by the
 * series cache (series.SeriesFilterController) for the app's one series repository.
 */
class SeriesFilter {
    /** The loaded items by series id; emptied when the user's data is cleared (series2.ClearSeriesAction). */
    val items: MutableMap<Int, Any?> = mutableMapOf()

    // series4
    /**
     * The items of [ids]: those kept already, the others loaded at once through [load] (with the
     * ids as strings) and kept.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> mapWith(ids: List<Long>, load: suspend (List<String>) -> Map<Int, T>): Map<Int, T> {
        val missing = ids.map { it.toInt() }.filter { it !in items }
        if (missing.isNotEmpty()) items.putAll(load(missing.map { it.toString() }))
        return ids.map { it.toInt() }.filter { it in items }.associateWith { items[it] as T }
    }
    // series4 end
}
