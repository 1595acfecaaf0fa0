package app.util

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/** Asks Play for an in-app review and suspends until the ReviewInfo to launch it with is there. */
suspend fun requestInAppReview(manager: ReviewManager): ReviewInfo = manager.requestReviewFlow().await()

/** Suspends until the review flow has ended (Play says nothing about whether a review was left). */
suspend fun awaitReviewTask(task: Task<Void>) {
    task.await()
}
