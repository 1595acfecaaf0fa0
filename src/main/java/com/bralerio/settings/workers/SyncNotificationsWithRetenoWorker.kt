/*
 * Background job that syncs notification state: doWork casts the injected
 * NotificationsModuleInterface to NotificationInitializer, runs
 * syncNotificationsWithRetenoInteractor, and reports success once it returns, without catching
 * anything thrown by the cast or the call.
 */
package com.bralerio.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.notifications.NotificationInitializer
import app.notifications.NotificationsModuleInterface

internal class SyncNotificationsWithRetenoWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val notificationsModuleInterface: NotificationsModuleInterface,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        (notificationsModuleInterface as NotificationInitializer).syncNotificationsWithRetenoInteractor()
        return Result.success()
    }

    companion object
}
