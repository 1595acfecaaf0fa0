/*
 * Implements DataCleaner's execute by clearing the repository's summary, stats and entry caches,
 * and leaves the API untouched.
 */
package history

import cleanup.DataCleaner

class HistoryClearer(private val repository: HistoryRepository) : DataCleaner() {
    override suspend fun execute() {
        repository.summaryCache.clear()
        repository.statsCache.clear()
        repository.entryCache.clear()
    }
}
