package reminder.actions

import app.data.DataCleaner

internal class ClearDataAction(private val repository: ZenlaToRepository) : DataCleaner() {
    /**
     * Clears the repository's preferences; nothing else is cleared here.
     */
    override suspend fun clean() {
        repository.preferences.clear()
    }
}
