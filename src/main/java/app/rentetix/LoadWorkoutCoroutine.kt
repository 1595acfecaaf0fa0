/*
 * Builds the workout to open for a chosen duration and emits a navigation effect to it.
 */
package app.rentetix

import app.rentetix.state.RenteTixEffect
import rentetix.RenteTixState
import app.coroutines.TransactionScope
import app.mvi.StateViewModel.Transaction
import app.workout.domain.WorkoutSource

class LoadWorkoutCoroutine(
  private val viewModel: RenteTixViewModel,
  private val event: RenteTixState.WorkoutDuration,
) : suspend Transaction<RenteTixState>.(TransactionScope) -> Unit {
  override suspend operator fun invoke(
    transaction: Transaction<RenteTixState>,
    scope: TransactionScope,
  ) {
    with(transaction) {
      // Only PLAN and SERIES build a workout. Any other source, or a PLAN build that returns null,
      // ends the transaction without an effect.
      val workout = when (viewModel.workoutSource) {
        WorkoutSource.PLAN -> viewModel.buildPlanActivity(event = event) ?: return
        WorkoutSource.SERIES -> viewModel.buildSeriesActivity(event = event)
        else -> return
      }
      viewModel.sendEffect(this, RenteTixEffect(navigation = { it.navigate(workout) }))
    }
  }
}
