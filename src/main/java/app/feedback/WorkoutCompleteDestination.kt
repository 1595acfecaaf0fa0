/*
 * Registers the workout_complete route with one string argument and one boolean argument. It
 * passes a WorkoutComplete between screens by turning it into JSON and then URL-encoding it.
 * navigate builds the argument pairs from the object, and Content, run on the back-stack entry,
 * undoes both steps and hands the result and the meditation flag to FeedbackScreen. Both sides
 * must use the same serializer and charset, or decoding fails.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.NavRoute.ArgumentRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.throwMissingArgument
import Nh.WorkoutComplete
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class WorkoutCompleteDestination : ArgumentRoute("workout_complete"), ComposableRouteContent {

    companion object {
        val WORKOUT_COMPLETE = WorkoutCompleteDestination()
        private const val ARG_WORKOUT_COMPLETE = "arg_workout_complete"

        private const val ARG_IS_MEDITATION = "arg_is_meditation"
    }

    /**
     * The getter builds a new list on every read; these argument names must match the keys that
     * navigate passes.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(ARG_WORKOUT_COMPLETE) { type = NavType.StringType },
            navArgument(ARG_IS_MEDITATION) { type = NavType.BoolType }
        )

    @Composable
    override fun NavBackStackEntry.Content() {
        // A missing string throws here; malformed JSON makes decodeFromString throw a little
        // later.
        val workoutCompleteArg =
            this.arguments?.getString(ARG_WORKOUT_COMPLETE) ?: throw IllegalStateException(
                "workoutComplete not found"
            )
        val workoutComplete = workoutCompleteArg
            .let {
                URLDecoder.decode(it, StandardCharsets.UTF_8.name())
            }.let { Json.decodeFromString(WorkoutComplete.serializer(), it) }
        // Bundle.getBoolean gives false for an absent key, so the fallback runs only when the
        // bundle itself is null.
        val isMeditation = this.arguments?.getBoolean(ARG_IS_MEDITATION) ?: throwMissingArgument(
            ARG_IS_MEDITATION
        )
        FeedbackScreen(workoutComplete, isMeditation)
    }

    fun navigate(
        navController: NavController,
        workoutComplete: WorkoutComplete,
        isMeditation: Boolean,
        navOptions: NavOptionsBuilder.() -> Unit
    ) {
        // The JSON is URL-encoded so that its characters can sit inside the route; Content decodes
        // it again with the same UTF-8 charset.
        navigate(
            navController,
            *arrayOf(
                ARG_WORKOUT_COMPLETE to Json.encodeToString(WorkoutComplete.serializer(), workoutComplete)
                    .let { URLEncoder.encode(it, StandardCharsets.UTF_8.name()) },
                ARG_IS_MEDITATION to isMeditation,
            ),
            builder = navOptions
        )
    }
}
