/*
 * Finds where to continue a series. It reads the progress for activityId from the series
 * repository and, if a next workout exists, emits an effect that navigates there with the
 * continue-activity start point.
 */
package app.rentetix

import app.rentetix.state.RenteTixEffect
import rentetix.RenteTixState
import app.coroutines.TransactionScope
import app.mvi.StateViewModel.Transaction
import app.navigation.NavigationRoute
import app.navigation.StartPoint

class LoadActivityCoroutine(
  private val viewModel: RenteTixViewModel,
  private val activityId: Int,
) : suspend Transaction<RenteTixState>.(TransactionScope) -> Unit {
  override suspend operator fun invoke(
    transaction: Transaction<RenteTixState>,
    scope: TransactionScope,
  ) {
    with(transaction) {
      val seriesRepository = viewModel.seriesModuleInterface.seriesRepository
      val series = seriesRepository.getSeriesProgress(seriesId = activityId)
      // When there is no next workout, the transaction ends and no navigation effect is sent.
      val workoutId = series.nextWorkoutId ?: return
      val workout = NavigationRoute.WorkoutPoint(
        workoutId = workoutId,
        seriesId = activityId,
        startPoint = StartPoint.CONTINUE_ACTIVITY,
      )
      // activityId serves both as the lookup key and as the route's series id.
      viewModel.sendEffect(this, RenteTixEffect(navigation = { it.navigate(workout) }))
    }
  }
}
