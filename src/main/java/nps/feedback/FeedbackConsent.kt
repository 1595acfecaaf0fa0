package nps.feedback

import androidx.lifecycle.SavedStateHandle

/** The feedback step's consent answer (false until given); kept in the saved state. */
class FeedbackConsent(private val savedStateHandle: SavedStateHandle) {
    fun isGranted(): Boolean = savedStateHandle[KEY_CONSENT] ?: false

    fun set(granted: Boolean) {
        savedStateHandle[KEY_CONSENT] = granted
    }

    private companion object {
        const val KEY_CONSENT = "key_feedback_consent"
    }
}
