package app.nps.data

import app.api.feedback.FeedbackApi
import app.api.feedback.model.NpsSubmitRequest

/** Sends NPS answers to the feedback service. */
class NpsRepository(private val api: FeedbackApi) {

    /** True when the service accepted the entry. */
    suspend fun submitSurvey(request: NpsSubmitRequest): Boolean =
        api.submitFeedback(listOf(request)).isSuccessful
}
