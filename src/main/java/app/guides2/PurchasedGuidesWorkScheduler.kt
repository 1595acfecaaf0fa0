/*
 * Tries to record purchased guides right away. If that throws, it queues a WorkManager job that
 * carries the same ids and runs once a network connection exists. Every job uses one unique work
 * name, so repeated failures append to a single queue instead of replacing each other.
 */
package app.guides2

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bralerio.guides.SendGuidePurchasedWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PurchasedGuidesWorkScheduler @Inject constructor(
    private val sendPurchasedGuidesInteractor: PurchasedGuidesInteractor,
    private val workManager: WorkManager
) {

    suspend fun sendOrSchedule(guideInternalIds: List<String>) {

        try {

            sendPurchasedGuidesInteractor.markPurchasedGuides(guideInternalIds)

        } catch (e: Exception) {
            // Sending failed: retry in the background once a network is available
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The ids reach the worker as a string array under the guides_internal_ids key.
            val inputData = Data.Builder()
                .putStringArray("guides_internal_ids", guideInternalIds.toTypedArray())
                .build()

            // Linear backoff with a 10000 ms base makes retries wait about 10 s, then 20 s, then
            // 30 s, and so on.
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(
                SendGuidePurchasedWorker::class.java
            )
                .setBackoffCriteria(BackoffPolicy.LINEAR, WORK_REQUEST_BACKOFF, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()


            workManager.enqueueUniqueWork(
                WORK_TAG_GUIDES_PURCHASES,
                ExistingWorkPolicy.APPEND,
                oneTimeWorkRequest,
            )
        }
    }

    companion object {
        private const val WORK_TAG_GUIDES_PURCHASES = "SendGuidePurchase"
        /**
         * Base backoff delay in milliseconds.
         */
        private const val WORK_REQUEST_BACKOFF = 10_000L
    }

}
