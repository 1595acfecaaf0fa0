/*
 * Serves completed workouts to Paging by integer offset. load asks the loader for loadSize entries
 * starting at the key and wraps them in a page whose neighbouring keys step by loadSize.
 * getRefreshKey restarts loading half a page before the anchor.
 */
package app.coroutines2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.continuation.EntryListLoader
import workout.CompletedWorkout

class CompletedWorkoutPagingSource(
    private val getCompletedWorkoutInteractor: EntryListLoader,
) : PagingSource<Int, CompletedWorkout>() {

    override fun getRefreshKey(state: PagingState<Int, CompletedWorkout>): Int? {
        val anchorPosition = state.anchorPosition ?: 0

        // Anchor 30 with pageSize 20 gives 20, while anchor 5 gives -5, which is clamped to 0
        // below.
        val key = anchorPosition - state.config.pageSize / 2

        return if (key >= 0) key else 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CompletedWorkout> {
        val position = params.key ?: 0

        return try {
            val completedWorkouts =
                getCompletedWorkoutInteractor.fetchEntries(position, params.loadSize)

            LoadResult.Page(
                data = completedWorkouts,
                prevKey = if (position > 0) {
                    val key = position - params.loadSize
                    if (key >= 0) key else 0
                } else null,
                nextKey = if (completedWorkouts.size < params.loadSize) null else params.loadSize + position,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
