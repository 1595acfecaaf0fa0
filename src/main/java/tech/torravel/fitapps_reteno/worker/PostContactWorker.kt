package tech.torravel.fitapps_reteno.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import config.RemoteConfig
import contactmodel.ContactApiModel
import kotlin.reflect.typeOf
import app.push.RetenoClientImpl
import serialization.JsonFormat
import util.serializerForType

class PostContactWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val retenoClientImpl: RetenoClientImpl,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // If the config value is missing, the work fails for good without retrying.
        val contactJson = RemoteConfig.getString("contact_api_model") ?: return Result.failure()
        val contactApiModel = JsonFormat.Default.decodeFromString(serializerForType(JsonFormat.Default.serializersModule, typeOf<ContactApiModel>()), contactJson) as ContactApiModel
        // Any unsuccessful response is retried, with no limit on attempts.
        return if (retenoClientImpl.api.saveContact(contactApiModel).response.isSuccessful()) Result.success() else Result.retry()
    }

    companion object
}
