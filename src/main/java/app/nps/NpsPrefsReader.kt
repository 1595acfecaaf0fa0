package app.nps

import app.nps.prefs.NpsPrefsManager
import app.util2.isValidEmail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds an NpsPrefsManager privately and declares no members of its own.
 */
class NpsPrefsReader(
    private val prefsManager: NpsPrefsManager
) {
    /** Whether the e-mail step can be skipped: the setting allows it or a valid e-mail is known. */
    operator fun invoke(userEmail: String, skipEmailSetting: Boolean): Flow<Boolean> =
        prefsManager.storedAppName.getFlow().map { stored ->
            skipEmailSetting || userEmail.isValidEmail() || (stored as String?).orEmpty().isValidEmail()
        }
}
