/*
 * Writes the e-mail and a true NPS consent flag to the profile in one updateUser call, from a
 * coroutine.
 */
package app.nps2

import app.onboarding11.ProfileField

internal suspend fun NpsViewModel.submitEmailConsent(email: String) {
    val profileEmail = ProfileField.EMAIL.key
    val profileConsent = ProfileField.CONSENT_NPS.key
    val payload = mapOf(
        Pair(profileEmail, email),
        Pair(profileConsent, true)
    )
    updateUserInteractor.updateUser(payload)
}
