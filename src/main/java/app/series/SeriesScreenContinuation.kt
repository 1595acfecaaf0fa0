package app.series

import app.errors.Series
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// seriescache: the block CacheWorkoutSeries runs in ScopeUtils.runInScope, in the form it builds it (the third
// argument stands for the compiler's continuation, which the block's own coroutine replaces).

/** Loads the series [seriesId] (its workouts, tags and the user's state) through [getSeriesInteractor]. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun SeriesScreenContinuation(
    getSeriesInteractor: SeriesDependencies,
    seriesId: Int,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Series = { getSeriesInteractor(seriesId) }
