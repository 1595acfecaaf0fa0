/*
 * Clears local NPS state in three steps: a preferences migration, a wipe of the notification
 * preferences, then deletion of stored NPS data.
 */
package coroutines.internal

import app.branch.TordaBexContent
import app.nps.NpsPrefsHolder
import app.preferences.AppPreferences
import preferences.StrategyStore

class ClearNpsDataUseCase(
    val apiService: TordaBexContent,
    val prefsManager: AppPreferences,
    val notificationPreferences: StrategyStore,
    val deleteLocalNpsDataInteractor: NpsPrefsHolder,
) {
    suspend fun clearPreferences() {
        prefsManager.migrate()
        // clear removes every key in this preferences file, and apply writes in the background.
        val editor = notificationPreferences.prefs.edit()
        editor.clear()
        editor.apply()
        deleteLocalNpsDataInteractor.repository.deleteLocalNpsData()
    }
}
