/*
 * Starts the flow for a workout source within one transaction. Under feature-flag variant D it
 * first stores the available workout count through StateReducer. It then hands the transaction to
 * the view model's builder for PLAN, SERIES or WORKOUT_BUILDER.
 */
package app.rentetix

import rentetix.RenteTixState
import app.coroutines.TransactionScope
import app.featureflags3.FeatureFlags
import app.mvi.StateViewModel.Transaction
import app.workout.domain.WorkoutSource

class StartFlowCoroutine(
  private val viewModel: RenteTixViewModel,
  private val source: WorkoutSource,
  private val seriesId: Int?,
) : suspend Transaction<RenteTixState>.(TransactionScope) -> Unit {
  override suspend operator fun invoke(
    transaction: Transaction<RenteTixState>,
    scope: TransactionScope,
  ) {
    with(transaction) {
      val featureFlags = viewModel.featureFlagsInteractor.getFeatureFlags()
      // The count is fetched only for variant D, so every other variant leaves
      // shouldShowSecondaryButton as it was.
      if (featureFlags.ybeWorkoutComplete == FeatureFlags.YbeWorkoutCompleteVariant.D) {
        val available = viewModel.workoutCountUseCase.getWorkoutCount()
        modify(StateReducer(available))
      }

      when (source) {
        WorkoutSource.PLAN -> viewModel.buildPlanActivityFlow(transaction = this)
        // seriesId is forwarded as given and may be null.
        WorkoutSource.SERIES -> viewModel.buildSeriesActivityFlow(transaction = this, seriesId = seriesId)
        WorkoutSource.WORKOUT_BUILDER -> viewModel.reloadPlanWorkout(transaction = this)
      }
    }
  }
}
