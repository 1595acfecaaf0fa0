/*
 * Drives the problem-areas screen. Loading fills the state with the zones from loadObmeTia(), and
 * toggling edits a working list, updatedZenveRia, in the state. Saving sends that list back
 * through updateObmeTia as the problemZones of a copy of obmeTia. Each handler runs as an
 * extension on a Transaction from the base view model, which provides currentState, modify,
 * launchInTransaction and sendEffect. Connectivity changes only touch the snackbar, and errors
 * only emit a toast effect.
 */
package app.flow3

import app.errors.ErrorMessage
import app.mvi.ErrorLogger
import app.mvi.StateViewModel.Transaction
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.plan6.NavigateEffect
import app.plan6.ObmeTiaViewModel
import app.plan6.ShowErrorToast
import app.zenveria.OnCheck
import app.zenveria.ProblemAreaAction
import app.zenveria.ZenveRiaLoad
import app.zenveria.ZenveRiaSave
import app.zenveria.ZenveRiaState
import app.error.ErrorState
import app.user2.RefreshUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes its collaborators to the base view model, with ZenveRiaLoad as the load action and a
 * navigate effect that pops the back stack.
 */
class ObmeTiaPresenter(
	getObmeTiaInteractor: PlanInfoLoader,
	updateObmeTiaInteractor: PlanUpdater,
	syncUserInteractor: RefreshUserInteractor,
	dispatcher: CoroutineDispatcher,
	logger: ErrorLogger
) : ObmeTiaViewModel<ZenveRiaState, ProblemAreaAction>(
	initialState = ZenveRiaState.INITIAL,
	dispatcher = dispatcher,
	loadAction = ZenveRiaLoad,
	navigateEffect = NavigateEffect { it.popBackStack() },
	updateObmeTiaInteractor = updateObmeTiaInteractor,
	syncUserInteractor = syncUserInteractor,
	getObmeTiaInteractor = getObmeTiaInteractor,
	logger = logger)
{
	override fun Transaction<ZenveRiaState, ProblemAreaAction>.handleAction()
	{
		when (val action = action)
		{
			ZenveRiaLoad -> launchInTransaction(loadState = true)
			{
				val settings = loadObmeTia()
				// Replaces the state with a new ZenveRiaState built from the loaded zones.
				modify { ZenveRiaState(settings.problemZones) }
			}
			// If obmeTia is null, the safe call passes null rather than a copy.
			ZenveRiaSave ->
				updateObmeTia(obmeTia?.copy(problemZones = ((currentState() as ZenveRiaState).updatedZenveRia)), onSaved = {})
			{
				// Maps the reported saving status into the state and clears the request-loading
				// flag.
				copy(savingStatus = it, isLoadingRequest = false)
			}
			is OnCheck ->
			{
				val checked = action.isChecked
				// Works on a copy, so the published state is only changed through modify below.
				val updatedZenveRia = (currentState() as ZenveRiaState).updatedZenveRia.toMutableList()
				val zone = action.problemZone

				// At least one problem area always stays selected
				if (checked) updatedZenveRia.add(zone)
				else if (updatedZenveRia.size > 1) updatedZenveRia -= zone

				// For example, unchecking B in [A, B] gives [A], while unchecking A in [A] leaves
				// [A].
				modify()
				{
					copy(updatedZenveRia = updatedZenveRia)
				}
			}
		}
	}

	// Only the online flag inside snackbarState changes, and the zone list is left as it is.
	override fun Transaction<ZenveRiaState, ProblemAreaAction>.onConnectivityChanged(isOnline: Boolean)
	{
		modify()
		{
			copy(snackbarState = snackbarState.copy(isOnline = isOnline))
		}
	}

	// Errors produce a one-off toast effect and do not change the state.
	override fun Transaction<ZenveRiaState, ProblemAreaAction>.onError(appError: ErrorState)
	{
		sendEffect(ShowErrorToast(ErrorMessage.from(appError)))
	}
}
