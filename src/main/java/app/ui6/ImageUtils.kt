/*
 * Groups unrelated stateless helpers in one singleton: maps a training difficulty to a localized
 * text resource, builds and inspects rounded rectangles, works on the Job held in a coroutine
 * context, and writes a bitmap into the device image gallery. The coroutine helpers each read the
 * Job from a CoroutineContext and mostly treat a missing Job as nothing to do, except requireJob,
 * which throws. The gallery save creates the MediaStore record first and then streams the JPEG
 * into it. If writing fails, it deletes the record before the error propagates.
 */
package app.ui6

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.R
import androidx.compose.ui.geometry.CornerRadius
import app.reminder.concurrency.CompletionHandle
import app.reminder.concurrency.CompletionHandler
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.training.Difficulty
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

public object ImageUtils {
    /**
     * Passing null gives a new root CompletableJob with no parent, so cancelling other jobs never
     * cancels it.
     */
    public fun createJob(): CompletableJob {
        return Job(null)
    }

    public fun getDifficultyText(difficulty: Difficulty): ResourceString {

        // The when has no else branch, so it compiles only while it covers every Difficulty value,
        // and a new value forces a new branch here.
        return when (difficulty) {
            Difficulty.EASY -> UiText.resource(R.string.difficulty_easy)
            Difficulty.MEDIUM -> UiText.resource(R.string.difficulty_medium)
            Difficulty.HARD -> UiText.resource(R.string.difficulty_hard)
        }
    }

    // True when all four corners share the same radius and each corner is symmetric (x == y).
    public fun hasUniformCorners(roundRect: RoundRect): Boolean {
        // Every value is compared exactly, as floats, to the top-left x radius. For example, all
        // corners at (8, 8) give true, while one corner at (8, 4) gives false.
        return roundRect.topLeftCornerRadius.x == roundRect.topLeftCornerRadius.y &&
                roundRect.topLeftCornerRadius.x == roundRect.topRightCornerRadius.x &&
                roundRect.topLeftCornerRadius.x == roundRect.topRightCornerRadius.y &&
                roundRect.topLeftCornerRadius.x == roundRect.bottomRightCornerRadius.x &&
                roundRect.topLeftCornerRadius.x == roundRect.bottomRightCornerRadius.y &&
                roundRect.topLeftCornerRadius.x == roundRect.bottomLeftCornerRadius.x &&
                roundRect.topLeftCornerRadius.x == roundRect.bottomLeftCornerRadius.y
    }

    public fun toRoundRect(rect: Rect): RoundRect {
        // All four corner radii are zero, so the result keeps the rectangle's bounds and passes
        // hasUniformCorners.
        return RoundRect(
            left = rect.left,
            top = rect.top,
            right = rect.right,
            bottom = rect.bottom,
            topLeftCornerRadius = CornerRadius.Zero,
            topRightCornerRadius = CornerRadius.Zero,
            bottomRightCornerRadius = CornerRadius.Zero,
            bottomLeftCornerRadius = CornerRadius.Zero,
        )
    }

    public fun cancelChildren(context: CoroutineContext) {
        // With no Job in the context this is null, so nothing is cancelled. The Job itself stays
        // active; only its current children are cancelled.
        val job = context.get(Job)
        job?.children?.forEach {
            it.cancel(null)
        }
    }

    public suspend fun joinJob(job: Job) {
        // The job is cancelled before join, so the call waits for cancellation to finish rather
        // than for normal completion.
        job.cancel(null)
        job.join()
    }

    public fun requireJob(context: CoroutineContext): Job {
        // Unlike the other helpers here, a context without a Job is an error.
        return context.get(Job) ?: run {
            throw IllegalStateException("Current context doesn't contain Job in it: $context".toString())
        }
    }

    public fun isJobActive(context: CoroutineContext): Boolean {
        val job = context.get(Job)
        // A context with no Job counts as active.
        return job?.isActive ?: true
    }

    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    public fun ensureActive(context: CoroutineContext) {
        val job = context.get(Job)
        // isActive is also false once the job has completed normally, so a finished job makes this
        // throw too.
        if (job != null && !job.isActive) {
            throw job.getCancellationException()
        }
    }

    public fun cancelJob(context: CoroutineContext, cancellationException: CancellationException?) {
        val job = context.get(Job)
        // A null exception lets cancel use its default cancellation cause.
        job?.cancel(cancellationException)
    }

    @OptIn(InternalCoroutinesApi::class)
    public fun invokeOnJobCompletion(job: Job, invokeImmediately: Boolean, completionHandler: CompletionHandler): DisposableHandle {
        // CompletionHandle jobs receive the handler through attach. Any other Job registers it
        // through invokeOnCompletion, taking the onCancelling flag from the handler.
        return if (job is CompletionHandle) {
            job.attach(invokeImmediately, completionHandler)
        } else {
            job.invokeOnCompletion(
                onCancelling = completionHandler.onCancelling(),
                invokeImmediately = invokeImmediately,
                handler = completionHandler::invoke
            )
        }
    }

    public fun saveBitmapToGallery(bitmap: Bitmap, context: Context, displayName: String) {
        val format = Bitmap.CompressFormat.JPEG
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // The relative path is only set on API 29 and above. Below that, no folder is
            // requested.
            if (Build.VERSION.SDK_INT >= 29) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
        }

        val resolver = context.contentResolver
        // insert can return null, which is reported as an IOException.
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        if (imageUri != null) {
            try {
                // JPEG quality is 95. A null stream or a failed compress both become IOExceptions,
                // and use closes the stream on either path.
                resolver.openOutputStream(imageUri)?.use { outputStream ->
                    if (!bitmap.compress(format, 95, outputStream)) {
                        throw IOException("Failed to save bitmap.")
                    }
                } ?: throw IOException("Failed to open output stream.")
            } catch (e: Throwable) {
                // Remove the half-written MediaStore record before rethrowing
                context.contentResolver.delete(imageUri, null, null)
                // The original exception is rethrown unchanged once the record is deleted.
                throw e
            }
        } else {
            throw IOException("Failed to create new MediaStore record.")
        }
    }

}
