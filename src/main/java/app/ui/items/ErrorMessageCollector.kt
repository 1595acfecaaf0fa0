/*
 * Turns each effect from the screen logic into one UI action: it shows unhandled errors in the
 * snackbar, navigates through the controller, runs the current lambda held in a State, or picks an
 * error text when workout generation fails.
 */
package app.ui.items

import androidx.compose.runtime.State
import app.R
import app.home2.BuilderEffect
import app.home2.OpenZenlaTo
import app.ui.snackbar.SnackbarController
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import androidx.navigation.NavController
import app.network.ApiException
import java.net.UnknownHostException

public class ErrorMessageCollector(
	val viewModel: SnackbarController,
	val builderCollectLatest: NavController,
	val messageRes: State<() -> Unit>,
) {
	suspend fun handle(event: BuilderEffect) {
		when (event) {
			is BuilderEffect.UnhandledError -> viewModel.showError(event.errorMessage)
			is BuilderEffect.NavigateToDestination -> event.destination.navigate(builderCollectLatest)
			// The lambda is read from the State when the event arrives, so a lambda stored after
			// construction is the one that runs.
			OpenZenlaTo -> messageRes.value.invoke()
			is BuilderEffect.PersonalWorkoutGenerationFailed -> {
				val serverError = event.t as? ApiException
				val message = when {
					// A code of 404 picks the server message; a code of 500 is outside the range
					// and falls through to the checks below.
					serverError != null && serverError.code in 400..<500 -> ResourceString(R.string.error_module_edited_server)
					event.t is UnknownHostException -> ResourceString(R.string.error_no_internet)
					else -> ResourceString(R.string.error_module_edited_client)
				}
				viewModel.showError(message)
			}
		}
	}
}
