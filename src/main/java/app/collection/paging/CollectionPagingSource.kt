package app.collection.paging

import J3.r1_2
import J3.u1_2
import app.series.SeriesDependencies2
import app.series.SeriesListContinuation2
import app.ui6.ScopeUtils
import java.util.concurrent.CancellationException

class CollectionPagingSource(
    private val collectionTab: SeriesFilter,
    private val getAllSeriesInteractor: SeriesDependencies2,
) : r1_2<Int, Series>() {

    override fun a(state: u1_2<Int, Series>): Int? {
        val offset = state.b ?: 0
        // For example, offset 30 and d 20 give 20; the result is never below 0.
        return (offset - state.c.d / 2).coerceAtLeast(0)
    }

    override suspend fun c(params: r1_2.a_2<Int>): r1_2.b_2<Int, Series> {
        try {
            val offset = params.a() ?: 0
            val series = ScopeUtils.runInScope(
                SeriesListContinuation2(
                    getAllSeriesInteractor,
                    SeriesDependencies2.SeriesOptions(
                        collectionTab == SeriesFilter.IN_PROGRESS,
                        offset,
                        params.a
                    ),
                    null
                )
            )
            // A page shorter than requested ends paging. For example, offset 40 with 20 full items
            // gives next key 60.
            val nextKey = if (series.size < params.a) null else offset + params.a
            // For example, offset 10 and size 20 give 0, never negative; offset 0 has no previous
            // key.
            val prevKey = if (offset > 0) (offset - params.a).coerceAtLeast(0) else null
            return r1_2.b_2.c_2(series, prevKey, nextKey, offset, Int.MIN_VALUE)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an error result.
            throw e
        } catch (e: Exception) {
            // Other failures are returned, not thrown.
            return r1_2.b_2.a_2(e)
        }
    }
}
