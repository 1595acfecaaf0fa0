/*
 * Waits for the required workout and, if given, the second one, then hands both with the pair's
 * playback info to the pair's step. After that it runs a ScreenContentInner built from that
 * prepared step.
 */
package app.ui5

import common.runInScope
import kotlinx.coroutines.Deferred
import app.mvi.StateViewModel
import plan.PlanPair
import app.workout.domain.Workout

class CompleteWorkoutJob(
    private val viewModel: VideoViewModel,
    private val transaction: StateViewModel.Transaction,
    private val job: Deferred<Workout>,
    private val job2: Deferred<Workout>?,
) {
    suspend fun run(pair: PlanPair) {
        val step = pair.step
        val uiState = pair.playbackInfo
        val workout = job.await()
        val workout2 = job2?.await()
        // Both awaits finish before prepare, so the step never gets a workout still loading. A
        // null job2 passes null as the second workout.
        step.prepare(workout, workout2, uiState)
        runInScope(ScreenContentInner(step, viewModel, transaction, null))
    }
}
