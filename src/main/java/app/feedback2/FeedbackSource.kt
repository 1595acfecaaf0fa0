package app.feedback2

import app.options.KeyedOption

/**
 * What the feedback is about (the app or a workout); its key is the logged "type" of feedback
 * and the nps_dialog sheet's feedback-type argument.
 */
enum class FeedbackSource(override val key: String) : KeyedOption {
    APP("app"),
    WORKOUT("workout"),
}
