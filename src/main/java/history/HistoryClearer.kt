package history

import app.startup.DataCleaner

class HistoryClearer(private val repository: HistoryRepository) : DataCleaner() {
    /**
     * Empties the summary, stats and entry caches held by the repository.
     */
    override suspend fun clearAll() {
        repository.summaryCache.clear()
        repository.statsCache.clear()
        repository.entryCache.clear()
    }
}
