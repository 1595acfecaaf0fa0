/*
 * Saves the current email from uiState to the user profile, tracks the set event, then emits Unit
 * on uiEvents.
 */
package app.consent

import app.onboarding11.ProfileField

internal suspend fun SignUpEmailViewModel.sendUpdateCall() {
    val emailKey = ProfileField.EMAIL.key
    val emailData: Map<String, String> = mapOf(
        emailKey to uiState.email.value
    )

    updateUserInteractor.updateUser(emailData)

    analyticsManager.track("set_email_email__set")

    uiEvents.emit(Unit)
}
