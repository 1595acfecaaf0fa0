/*
 * Background job that decodes a JSON ContactApiModel from its input and saves it through
 * retenoClientImpl's API.
 */
package tech.torravel.fitapps_reteno.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import contactmodel.ContactApiModel
import kotlin.reflect.typeOf
import app.push.RetenoClientImpl
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.serialization.serializer

/**
 * Takes retenoClientImpl in its constructor, so WorkManager's default factory cannot build it; a
 * factory that supplies the client must.
 */
class PostContactWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val retenoClientImpl: RetenoClientImpl,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Missing input fails at once, with no retry.
        val contactJson = inputData.getString("contact_api_model") ?: return Result.failure()
        val contactApiModel = JsonFormat.Default.decodeFromString(JsonFormat.Default.serializersModule.serializer(typeOf<ContactApiModel>()), contactJson) as ContactApiModel
        // Any unsuccessful response retries, with no attempt cap in this method.
        return if (retenoClientImpl.api.saveContact(contactApiModel).isSuccessful()) Result.success() else Result.retry()
    }

    companion object
}
