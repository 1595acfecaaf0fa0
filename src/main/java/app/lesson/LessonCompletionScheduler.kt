/*
 * Marks a lesson complete by calling the repository directly. Only if that call throws does it
 * enqueue a one-time WorkManager job that carries the course and lesson ids, so the completion is
 * retried in the background.
 */
package app.lesson

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bralerio.courses.CompleteLessonWorker
import course.CourseRepository
import java.util.concurrent.TimeUnit

class LessonCompletionScheduler(
    private val repository: CourseRepository,
    private val workManager: WorkManager
) {

    suspend fun enqueueLessonCompletion(courseId: Int, lessonId: Int) {
        try {
            repository.completeLesson(courseId, lessonId)
        } catch (e: Exception) {
            // The direct call failed, so hand the completion to a background worker
            // that runs once a network connection is available.
            val connectedNetworkConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The ids reach the worker only through this Data, under these two keys.
            val data = Data.Builder()
                .putInt("course_id", courseId)
                .putInt("lesson_id", lessonId)
                .build()
            // Linear backoff with a 10000 ms base: a failing run is retried after about 10 s, then
            // 20 s, then 30 s, growing by the base on each attempt.
            val completeLessonWorkRequest = OneTimeWorkRequest.Builder(CompleteLessonWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .setConstraints(connectedNetworkConstraints)
                .setInputData(data)
                .build()
            // All completions share the unique name CompleteCourseLesson, and APPEND queues each
            // new request after any pending ones instead of replacing them, so several lessons
            // completed offline are each sent in turn.
            workManager.enqueueUniqueWork(
                "CompleteCourseLesson",
                ExistingWorkPolicy.APPEND,
                completeLessonWorkRequest
            )
        }
    }
}
