package app.api.feedback

import Ek.W_2
import Hk.a_2
import Hk.o_2
import app.api.feedback.model.NpsSubmitRequest
import lk.N_2

interface FeedbackApi {
    /**
     * Submits the whole list of NPS entries in one call.
     */
    @o_2("/v2/user/feedback")
    suspend fun submitFeedback(@a_2 nps: List<NpsSubmitRequest>): W_2<N_2>
}
