/*
 * Defines a navigation destination that carries a WorkoutComplete as URL-encoded JSON, plus a
 * meditation flag and a progress float. navigate serializes and encodes the workout and passes all
 * three values to navigateWithArgs. Content reverses this, decoding and parsing the workout, and
 * then builds the view model from the workout and the flag. Content also forwards the view model's
 * navigation commands to the current nav controller, calls onScreenOpened once, and renders
 * statsCard from the collected state plus the progress argument. The three argument keys must stay
 * identical across arguments, navigate and Content.
 */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui.connectivity.ComposableRouteContent as ComposableRoute
import app.di.WorkoutCompleteEntryPoint
import app.di.rememberEntryPoint
import app.mvi.CollectNavCommands
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import Nh.WorkoutComplete
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.serialization.json.Json

object WorkoutCompleteScreen : NavRoute.ArgumentRoute("workout_complete_b"), ComposableRoute {
	override val arguments: List<NamedNavArgument>
		get() = listOfNotNull(
			navArgument("arg_workout_complete") {
				type = NavType.StringType
			},
			navArgument("arg_is_meditation") {
				type = NavType.BoolType
			},
			navArgument("arg_progress") {
				type = NavType.FloatType
			},
		)

	@Composable
	override fun NavBackStackEntry.Content() {
		// Bundle.getBoolean returns false for a missing key, so this error fires only when the
		// whole argument bundle is null.
		val isMeditation = arguments?.getBoolean("arg_is_meditation")
			?: error("isMeditation not found")

		// The URL decoding undoes the encoding done in navigate. Malformed JSON throws from
		// decodeFromString rather than reaching the error branch.
		val workoutComplete = arguments?.getString("arg_workout_complete")
			?.let { encoded -> URLDecoder.decode(encoded, StandardCharsets.UTF_8.name()) }
			?.let { workoutComplete ->
				Json.decodeFromString(WorkoutComplete.serializer(), workoutComplete)
			} ?: error("workoutComplete not found")

		// As with the flag, a missing key reads as 0f, so only a null bundle triggers the error.
		val progress = arguments?.getFloat("arg_progress")
			?: error("progress not found")

		val entryPoint = rememberEntryPoint(LocalContext.current, WorkoutCompleteEntryPoint::class.java)
		// remember keeps one factory across recompositions.
		val factory = remember { entryPoint.workoutCompleteViewModelFactory() }

		val vm = viewModel<WorkoutCompleteViewModel>(
			factory = viewModelFactory {
				// The initializer runs only when no WorkoutCompleteViewModel exists yet for this
				// back stack entry, so arguments read on later recompositions are not re-applied.
				initializer { factory.create(workoutComplete, isMeditation) }
			}
		)

		val navController = LocalNavController.current
		CollectNavCommands(vm) { command ->
			command.execute(navController)
		}
		// The Unit key runs this once when Content enters composition, not on each recomposition.
		LaunchedEffect(Unit) {
			vm.onScreenOpened()
		}

		val state by vm.state.collectAsState()

		// progress comes from the route argument, not from view model state.
		statsCard(
			progress = progress,
			duration = state.workoutDuration,
			calories = state.calories,
			exercisesAmount = state.exercisesAmount,
			title = state.headline,
			isMeditation = isMeditation,
			handleEvent = vm::handleEvent,
		)
	}

	fun navigate(
		navController: NavHostController,
		workoutComplete: WorkoutComplete,
		progress: Float,
		isMeditation: Boolean,
		builder: NavOptionsBuilder.() -> Unit,
	) {
		// This JSON is URL-encoded with UTF-8 below, which pairs with the UTF-8 URLDecoder call in
		// Content.
		val json = Json.encodeToString(
			serializer = WorkoutComplete.serializer(),
			value = workoutComplete,
		)
		// These keys must match the names declared in arguments for Content to read them back.
		navigateWithArgs(
			navController,
			arrayOf<Pair<String, Any?>>(
				"arg_workout_complete" to URLEncoder.encode(json, StandardCharsets.UTF_8.name()),
				"arg_is_meditation" to isMeditation,
				"arg_progress" to progress,
			),
			builder,
		)
	}
}
