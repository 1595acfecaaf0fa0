/*
 * Declares a Retrofit call that posts a list of NPS submissions and returns the raw HTTP response.
 */
package app.api.feedback

import retrofit2.Response as W_2
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import app.api.feedback.model.NpsSubmitRequest
import okhttp3.ResponseBody as N_2

interface FeedbackApi {
    @o_2("/v2/user/feedback")
    suspend fun submitFeedback(@a_2 nps: List<NpsSubmitRequest>): W_2<N_2>
}
