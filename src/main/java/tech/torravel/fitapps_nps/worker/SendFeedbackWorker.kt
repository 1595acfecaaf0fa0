/*
 * Background job that sends a stored NPS survey answer: it decodes the JSON input into NpsUserInfo
 * and submits it through an interactor from the shared FeedbackClient.
 */
package tech.torravel.fitapps_nps.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import feedback.FeedbackClient
import com.google.gson.Gson
import app.nps.model.NpsUserInfo
import app.nps.NpsSurveySubmitter
import app.common.errorHandler

class SendFeedbackWorker(
    appContext: Context, params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    companion object {}
    override suspend fun doWork(): Result {
        val feedbackJson = inputData.getString("mutable_feedback")
        val mainFeedbackClient = FeedbackClient.Companion.instance
        // runAttemptCount starts at 0, so attempts 0 to 2 retry and the fourth attempt fails for
        // good.
        if (mainFeedbackClient == null || feedbackJson == null) return if (runAttemptCount < 3) Result.retry() else Result.failure()
        val interactor = mainFeedbackClient.createInteractor<NpsSurveySubmitter>(NpsSurveySubmitter::class)
        val feedback = Gson().fromJson(feedbackJson, NpsUserInfo::class.java)
        try {
            if (interactor.submitSurvey(feedback!!)) {
                return Result.success()
            }
        } catch (e: Exception) {
            errorHandler?.invoke(e)
        }
        // A false result, or a caught exception passed to errorHandler when one is set, ends here
        // under the same attempt limit.
        return if (runAttemptCount < 3) Result.retry() else Result.failure()
    }
}
