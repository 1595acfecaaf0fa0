/*
 * Cleanup step that, when executed, clears the repository's preferences store.
 */
package reminder.actions

import cleanup.DataCleaner

internal class ClearDataAction(private val repository: ZenlaToRepository) : DataCleaner() {
    override suspend fun execute() {
        repository.preferences.clear()
    }
}
