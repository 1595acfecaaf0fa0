/*
 * Implements the DataCleaner step by clearing the course repository whenever execute runs.
 */
package app.sync

import data.CourseRepository
import cleanup.DataCleaner

class RepositoryCallWrapper(
    private val repository: CourseRepository,
) : DataCleaner() {
    override suspend fun execute() {
        repository.clear()
    }
}
