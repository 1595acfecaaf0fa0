/*
 * Settles the feedback email in the view model's params, then queues a SendFeedbackWorker that
 * carries those params as JSON, and signals a refresh. It all runs in order on the IO dispatcher,
 * because params must be final before serialisation: the worker gets only the JSON taken at
 * enqueue time.
 */
package nps.feedback

import app.util2.emitEvent
import app.util2.isValidEmail
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_nps.worker.SendFeedbackWorker
import java.util.concurrent.TimeUnit

class EnqueueFeedbackLauncher(val email: String?, val viewModel: FeedbackViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            if (email != null) {
                // A given email is saved before any validity check.
                viewModel.saveEmailInteractor.invoke(email)
            }
            // Without an explicit email, fall back to the stored one when the feedback needs it
            val newEmail = email ?: if (viewModel.params.needsEmail) {
                viewModel.getEmailInteractor.resolveOrDefault(viewModel.userEmail)
            } else {
                null
            }
            // Only a valid email that differs from the current one replaces it. Otherwise, an
            // invalid stored email is cleared: for example, params.email "abc" with newEmail null
            // becomes null.
            if (newEmail != viewModel.params.email && newEmail != null && newEmail.isValidEmail()) {
                viewModel.updateParams(viewModel.params.copy(email = newEmail))
            } else {
                val currentEmail = viewModel.params.email
                if (currentEmail != null && !currentEmail.isValidEmail()) {
                    viewModel.updateParams(viewModel.params.copy(email = null))
                }
            }

            val context = viewModel.enqueueFeedbackInteractor.context
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = workDataOf("mutable_feedback" to Gson().toJson(viewModel.params))
            val request = OneTimeWorkRequestBuilder<SendFeedbackWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.MINUTES)
                .build()
            // REPLACE under "send_feedback" cancels any still-pending send, so only the latest
            // params go out.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("send_feedback", ExistingWorkPolicy.REPLACE, request)

            // Listeners on refreshTrigger hear of the send only after the work is queued.
            viewModel.refreshTrigger.emitEvent(Unit)
        }
    }
}
