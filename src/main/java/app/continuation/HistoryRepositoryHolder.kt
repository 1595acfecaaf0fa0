package app.continuation

import history.HistoryRepository

/** Clears the workout history caches: holds the history repository whose caches are cleared. */
class HistoryRepositoryHolder(
    val historyRepository: HistoryRepository,
)
