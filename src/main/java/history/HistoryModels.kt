package history

/** What the history repository's caches keep: the replies of the activity API. */
typealias ActivityHistoryEntry = api.model.CompletedWorkoutApiModel
typealias ActivitySummary = api.model.WorkoutHistoryResultApiModel
typealias ActivityStats = api.model.ActivityStatisticsApiModel
