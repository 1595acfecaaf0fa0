/*
 * Wipes and resets app data on top of DataCleaner. clean clears the flow repository cache and then
 * runs the base cleanup. execute starts a push-token sync in the background and waits for the
 * purchase dispatchers to go idle. It then clears stored preferences, refreshes workouts, releases
 * the media cache and empties both its directory and its database rows. Several injected
 * dependencies are cast to concrete types to reach their members.
 */
package app.coroutine4

import androidx.work.WorkManager
import app.account.sync.ClearMediaCacheInteractor
import app.flow.FlowRepository as AppFlowRepository
import app.push.RetenoClientImpl
import app.workouts.WorkoutRepository
import cleanup.DataCleaner
import coroutines.internal.ClearNpsDataUseCase
import files.DirectoryUtils
import java.io.File
import kotlinx.coroutines.launch
import reteno.RetenoClient
import sync.purchases.PurchaseRepository
import sync.purchases.PurchaseSyncRepository
import zenleto.FlowRepository

class ClearCacheWorker(
    private val zenleto: FlowRepository,
    private val retenoClient: RetenoClient,
    private val smClient: PurchaseRepository,
    private val dataRepository: ClearNpsDataUseCase,
    private val workoutsRepository: WorkoutRepository,
    private val clearMediaCacheInteractor: ClearMediaCacheInteractor,
    private val workManager: WorkManager,
) : DataCleaner() {

    override suspend fun clean() {
        (zenleto as AppFlowRepository).clearCache()
        super.clean()
    }

    override suspend fun execute() {
        val retenoClientImpl = retenoClient as RetenoClientImpl
        // execute does not wait for this launch, so the push-token sync can still be running when
        // execute returns.
        retenoClientImpl.scope.launch {
            retenoClientImpl.reteno.synchronizationManager().synchronizePushToken()
        }
        (smClient as PurchaseSyncRepository).dispatchers.awaitIdle()
        dataRepository.clearPreferences()
        workoutsRepository.refreshWorkouts()
        val mediaCacheManager = clearMediaCacheInteractor.mediaCacheManager
        // The cache is released before its files and database rows are deleted.
        mediaCacheManager.release()
        // Recreate the media cache directory before clearing its contents
        val cacheDir = mediaCacheManager.storage.directory
        File(cacheDir.absolutePath).mkdirs()
        DirectoryUtils.clearDirectory(cacheDir)
        mediaCacheManager.database.mediaDao().deleteAll()
        workManager.a()
    }
}
