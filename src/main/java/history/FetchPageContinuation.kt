/*
 * Captures a page index and size, and when invoked requests that activity-history page from the
 * repository's API.
 */
package history

class FetchPageContinuation(
    private val repository: HistoryRepository,
    private val pageIndex: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        repository.historyApiService.getActivityHistory(pageIndex, pageSize)
}
