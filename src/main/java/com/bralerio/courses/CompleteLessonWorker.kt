package com.bralerio.courses

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import course.CourseRepository
import java.util.concurrent.CancellationException

/**
 * Queued by LessonCompletionScheduler when the direct call failed: sends the completion of
 * course_id/lesson_id; a failed send is retried with the request's backoff.
 */
class CompleteLessonWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: CourseRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        try {
            repository.completeLesson(
                inputData.getInt("course_id", -1),
                inputData.getInt("lesson_id", -1)
            )
            Result.success()
        } catch (c: CancellationException) {
            throw c
        } catch (e: Exception) {
            Result.retry()
        }
}
