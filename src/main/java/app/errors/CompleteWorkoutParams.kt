package app.errors

/** seriescache: the series workout's completion inputs under the name CacheWorkoutSeries builds them by. */
typealias CompleteWorkoutParams = CompleteWorkoutInteractorParams
