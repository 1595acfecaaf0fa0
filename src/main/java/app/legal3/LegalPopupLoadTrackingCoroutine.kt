/*
 * Logs a legal popup screen-load analytics event once a consent config is present in the observed
 * state. The event carries a fixed version plus the config's update time, consent type key and
 * URL.
 */
package app.legal3

import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import app.legal.LegalPoliciesConfig

private class LegalPopupLoadTrackingCoroutine(
    private val analytics: AnalyticsTracker,
    private val consentState: State<LegalPoliciesConfig?>,
) {
    fun trackLoad() {
        // A null state logs nothing, so a later call made after the config loads is what records
        // the event.
        if (consentState.value != null) {
            val screenMetadata =
                mapOf(
                    Pair("version", "DEFAULT"),
                    Pair("updated_at", consentState.value?.updatedAt),
                    Pair("consent_type", consentState.value?.consentType?.key),
                    Pair("highlight_url", consentState.value?.url),
                )
            // This evaluates to "legal_popup__screen__load".
            val eventName = String.format("%s__screen__load", "legal_popup")
            analytics.analyticsManager.logEvent(eventName, screenMetadata, null)
        }
    }
}
