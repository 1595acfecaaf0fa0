/*
 * Pages series for a collection tab by item offset, requesting loadSize items from the key; the
 * flag passed is true only for the IN_PROGRESS tab.
 */
package app.collection.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.series.SeriesDependencies2
import java.util.concurrent.CancellationException

class CollectionPagingSource(
    private val collectionTab: SeriesFilter,
    private val getAllSeriesInteractor: SeriesDependencies2,
) : PagingSource<Int, Series>() {

    override fun getRefreshKey(state: PagingState<Int, Series>): Int? {
        val offset = state.anchorPosition ?: 0
        // Anchor 30 with page size 20 restarts at 20; anchor 5 clamps to 0.
        return (offset - state.config.pageSize / 2).coerceAtLeast(0)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Series> {
        try {
            val offset = params.key ?: 0
            val series = getAllSeriesInteractor(
                    SeriesDependencies2.SeriesOptions(
                        collectionTab == SeriesFilter.IN_PROGRESS,
                        offset,
                        params.loadSize
                    )
            )
            // A short page ends paging: asking for 20 and getting 12 gives no next key.
            val nextKey = if (series.size < params.loadSize) null else offset + params.loadSize
            val prevKey = if (offset > 0) (offset - params.loadSize).coerceAtLeast(0) else null
            return LoadResult.Page(series, prevKey, nextKey, offset, Int.MIN_VALUE)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not reported as a load error.
            throw e
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
