package app.data.retry

import repository.SeriesRepository

/**
 * Keeps the repository private; this class declares no members.
 */
internal class RepositoryHolder(
    private val repository: SeriesRepository
) {
    
}
