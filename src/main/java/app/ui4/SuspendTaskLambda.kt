/*
 * Holds one of three suspending tasks chosen by kind, with its captured values kept untyped and
 * cast when run. Kind 0 stores a drag target, then runs input collection together with the target
 * drag block. Kind 1 fetches workouts starting at a date, optionally bounded by an end date,
 * passing both as UTC epoch seconds. Any other kind resets a seek state and retargets the
 * transition, starting an animation only when the new state is neither current nor already
 * targeted.
 */
package app.ui4

import app.ui.animation.AnimationTransition
import app.ui.animation.TransitionSeekState
import app.ui6.MediaInfoHelper
import app.util2.CommonUtils
import history.HistoryRepository
import java.time.LocalDate

class SuspendTaskLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (kind) {

            // Sets the drag target, then runs the drag block with the current anchors and target.
            0 -> {
                val owner = first as TutorialComposables
                owner.updateDragTarget(second)
                val p1s = DragInputsLambda(owner, 1)
                val p2s = PairCollectionLambda(third as TargetDragBlock, owner)
                MediaInfoHelper.runSuspend(p1s, p2s)
                return Unit
            }

            // Loads the workout history from the start date, optionally up to the end date.
            1 -> {
                val api = (first as HistoryRepository).historyApiService
                val start = (second as LocalDate).atStartOfDay()
                val j = CommonUtils.toUtc(start).toEpochSecond()
                // A null end date is passed as null instead of as a timestamp.
                val end = (third as LocalDate?)?.atStartOfDay()?.let { CommonUtils.toUtc(it) }?.toEpochSecond()
                return api.getWorkoutHistory(j, end).getWorkouts()
            }

            // Moves the transition to the new target state.
            else -> {
                val transition = third as AnimationTransition
                val fl = first as TransitionSeekState
                // Before the states are compared, the running animation is stopped, the frame
                // clock is cleared to Long.MIN_VALUE and the fraction is set to zero.
                fl.stopAnimation()
                fl.lastFrameTimeNanos = Long.MIN_VALUE
                fl.setFraction(0.0f)
                // Both comparisons run before the target holder is overwritten below.
                val equals = second == fl.currentStateHolder.value
                val target = fl.targetStateHolder
                // Choosing the current state again gives -4, the pending target gives -5 and any
                // other state gives -3; only -3 starts runAnimation, after the transition has been
                // updated.
                val v3num = if (equals) {
                    -4.0f
                } else if (second == target.value) {
                    -5.0f
                } else {
                    -3.0f
                }
                transition.setTargetState(second)
                transition.setPlayTimeNanos(0L)
                target.value = second
                fl.setFraction(0.0f)
                fl.setCurrentState(second)
                transition.setFraction(v3num)
                if (v3num == -3.0f) {
                    TransitionSeekState.runAnimation(fl)
                }
                transition.finishSeek()
                return Unit
            }
        }
    }
}
