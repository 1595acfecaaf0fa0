/*
 * Saves the marketing-consent flag to the user profile, records it as an analytics user property
 * and click event, then emits it on consentUpdates.
 */
package app.consent

import app.onboarding11.ProfileField

internal suspend fun SignUpEmailViewModel.sendConsentUpdateCall(consent: Boolean) {
    val key = ProfileField.CONSENT_MARKETING.key
    val data: Map<String, Any> = mapOf(
        key to consent
    )
    updateUserInteractor.updateUser(data)
    val analyticsData = mapOf("consent_marketing" to consent)
    analyticsManager.setUserProperties(analyticsData)
    analyticsManager.track("set_email_consent__action__click", analyticsData, null)
    // Runs only after the profile update and both analytics calls have returned.
    consentUpdates.emit(consent)
}
