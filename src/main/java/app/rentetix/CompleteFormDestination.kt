/*
 * Registers the complete-form screen as a navigation route. Content builds the view model through
 * the DI entry point's factory, routes its one-off effects to the nav controller and snackbar, and
 * renders CompleteFormScreen from the collected state. The arguments list declares three route
 * keys, and navigateToCompleteForm supplies values under those same keys.
 */
package app.rentetix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.di.RenteTixEntryPoint
import app.di.entryPointOf
import app.mvi.CollectEffects
import app.navigation.compose.NavRoute
import app.navigation.compose.LocalNavController
import app.ui.connectivity.ComposableRouteContent
import app.ui.snackbar.LocalSnackbar
import app.workout.domain.WorkoutSource

object CompleteFormDestination : NavRoute("complete_form"), ComposableRouteContent {
  @Composable
  override fun NavBackStackEntry.Content() {
    val context = LocalContext.current
    val entryPoint = entryPointOf(context, RenteTixEntryPoint::class.java)
    // Remembering the factory keeps recompositions from asking the entry point for a new one each
    // time.
    val factory = remember { entryPoint.renteTixViewModelFactory() }
    // The view model is scoped to this back stack entry, so the factory lambda runs only when no
    // instance exists yet; the entry itself is handed to create.
    val viewModel = viewModel<RenteTixViewModel> { factory.create(this@Content) }
    val navController = LocalNavController.current
    val snackbar = LocalSnackbar.current
    // Each effect carries its own handle logic and gets the navController and snackbar read just
    // above.
    CollectEffects(viewModel) { effect -> effect.handle(navController, snackbar) }
    val state by viewModel.state.collectAsState()
    // remember(viewModel) keeps one function reference while the view model stays the same, so the
    // screen is not handed a new lambda on each recomposition.
    CompleteFormScreen(
      state = state,
      handleEvent = remember(viewModel) { viewModel::handleEvent },
    )
  }

  /**
   * These keys must match the ones used in navigateToCompleteForm; the series id is declared as an
   * Int, so it cannot be passed as null.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("arg_workout_source") { type = NavType.StringType },
      navArgument("arg_series_id") { type = NavType.IntType },
      navArgument("arg_feeling_type") {
        // The feeling is the only nullable argument, which matches feeling?.key being null when no
        // feeling is given.
        type = NavType.StringType
        nullable = true
      },
    )

  /**
   * Navigates to the complete form; a missing series id is passed as -1.
   */
  fun navigateToCompleteForm(
    navController: NavController,
    workoutSource: WorkoutSource,
    seriesId: Int?,
    feeling: Sentiment?,
    builder: NavOptionsBuilder.() -> Unit,
  ) {
    val params = arrayOf<Pair<String, Any?>>(
      "arg_workout_source" to workoutSource.key,
      "arg_series_id" to (seriesId ?: -1),
      "arg_feeling_type" to feeling?.key,
    )
    // The spread passes each pair as its own vararg element, and builder must be named because it
    // comes after the vararg.
    return navigate(navController, *params, builder = builder)
  }
}
