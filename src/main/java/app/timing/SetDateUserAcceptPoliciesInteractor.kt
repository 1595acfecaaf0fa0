/*
 * Stores the date the user accepted the legal policies, unless the debug menu's force-accept-date
 * flag is set.
 */
package app.timing

import app.datastore2.writeValue
import app.debugmenu2.DebugMenuInterface
import app.debugmenu2.DebugMenuRepository
import app.preferences.AppPreferences
import java.time.LocalDateTime

class SetDateUserAcceptPoliciesInteractor(
    private val appPreferences: AppPreferences,
    private val debugMenuInterface: DebugMenuInterface,
) {

    suspend fun setDateUserAcceptPolicies(dateAccept: LocalDateTime) {
        // Requires debugMenuInterface to be a DebugMenuRepository; any other implementation fails
        // this cast.
        val forceAcceptDate = (debugMenuInterface as DebugMenuRepository).prefsManager.forceAcceptDate
        if (forceAcceptDate) {
            return
        }
        appPreferences.policies.writeValue(dateAccept)
    }
}
