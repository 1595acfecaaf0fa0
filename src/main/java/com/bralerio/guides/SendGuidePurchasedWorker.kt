/*
 * Runs as a background job that hands the guide ids from its input data to the interactor to be
 * marked as purchased. It reports success or failure to WorkManager.
 */
package com.bralerio.guides

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.guides2.PurchasedGuidesInteractor
import java.util.concurrent.CancellationException

class SendGuidePurchasedWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val sendPurchasedGuidesInteractor: PurchasedGuidesInteractor,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        try {
            // If the id array is missing, nothing is marked, but the job still reports success.
            inputData.getStringArray("guides_internal_ids")?.let { ids ->
                sendPurchasedGuidesInteractor.markPurchasedGuides(ids.toList())
            }
            Result.success()
        } catch (c: CancellationException) {
            throw c
        } catch (e: Exception) {
            Result.failure()
        }

    companion object
}
