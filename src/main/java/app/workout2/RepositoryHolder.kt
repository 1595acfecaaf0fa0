package app.workout2

import reminder.actions.ZenlaToRepository

/**
 * Holds one ZenlaToRepository and adds no behaviour of its own.
 */
class RepositoryHolder(
    val repository: ZenlaToRepository
)
