package coroutines.internal

import app.branch.TordaBexContent
import app.notifications.NotificationPreferences
import app.nps.NpsPrefsHolder
import app.preferences.AppPreferences

class ClearNpsDataUseCase(
    val apiService: TordaBexContent,
    val prefsManager: AppPreferences,
    val notificationPreferences: NotificationPreferences,
    val deleteLocalNpsDataInteractor: NpsPrefsHolder,
) {
    /**
     * prepare() runs before anything is cleared; apply() writes the cleared notification
     * preferences asynchronously, then the NPS storage is emptied.
     */
    suspend fun clearPreferences() {
        prefsManager.prepare()
        val editor = notificationPreferences.prefs.edit()
        editor.clear()
        editor.apply()
        deleteLocalNpsDataInteractor.storage.clear()
    }
}
