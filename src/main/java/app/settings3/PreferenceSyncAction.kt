/*
 * Cleaner step that first syncs the series repository, then clears the quiz preferences, in that
 * order.
 */
package app.settings3

import repository.SeriesRepository
import cleanup.DataCleaner
import calrator.QuizPreferences

class PreferenceSyncAction(
    private val repository: SeriesRepository,
    private val preferences: QuizPreferences,
) : DataCleaner() {

    override suspend fun execute() {
        this.repository.syncRepository()
        this.preferences.clear()
    }
}
