/*
 * Records licence acceptance: sets a preference flag, starts analytics initialization, then saves
 * the current time as the date the user accepted the policies.
 */
package app.timing

import analytics.AnalyticsTracker
import androidx.core.content.edit
import app.util.launchSafely
import java.time.LocalDateTime

class AcceptLicenceInteractor(
    private val analyticsTracker: AnalyticsTracker,
    private val setDateUserAcceptPoliciesInteractor: SetDateUserAcceptPoliciesInteractor,
) {

    suspend fun acceptLicence() {
        val analytics = analyticsTracker.analytics
        analytics.preferenceStore.preferences.edit { putBoolean("pref_licence_accepted", true) }
        // Launched in the analytics scope after the accepted flag has been written.
        analytics.scope.launchSafely { analytics.initialize() }
        val needSaveDateAccept = LocalDateTime.now()
        setDateUserAcceptPoliciesInteractor.setDateUserAcceptPolicies(needSaveDateAccept)
    }
}
