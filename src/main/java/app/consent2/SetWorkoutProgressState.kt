/*
 * Reducer that marks a workout as loading by storing the given index and id in workoutLoading,
 * copying every other field unchanged.
 */
package app.consent2

import app.home2.HomeState

class SetWorkoutProgressState(
    private val index: Int,
    private val id: Long
) : Function1<HomeState.SolteBex, HomeState.SolteBex> {

    override operator fun invoke(changeState: HomeState.SolteBex): HomeState.SolteBex {
        return changeState.copy(
            workoutLoading = HomeState.SolteBex.LoadingWorkoutData(index, id),
        )
    }
}
