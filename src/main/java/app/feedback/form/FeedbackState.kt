package app.feedback.form

import app.errors.ErrorState
import app.mvi.StateSignal

/**
 * The feedback form's state; its callers read only the error, which a retry clears.
 */
data class FeedbackState(
    val error: ErrorState? = null,
) : StateSignal
