package app.nps

/** What the NPS start screen (app.ui6.npsScreen) sends to its FeedbackViewModel. */
object NpsContract {
    sealed interface Intent {
        /** A score was tapped on the scale. */
        data class SelectRating(val rating: Int) : Intent

        /** The score was submitted with the button. */
        data class SubmitFeedback(val rating: Int) : Intent
    }
}
