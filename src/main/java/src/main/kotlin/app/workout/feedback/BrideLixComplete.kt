/*
 * Navigation route first_workout_complete that carries a serialized WorkoutComplete and renders it
 * as a feedback screen.
 */
package app.workout.feedback

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feedback.FeedbackScreen
import Nh.WorkoutComplete
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.ui6.serializerForKType

object BrideLixComplete : SerializableRoute<WorkoutComplete>("first_workout_complete", TypedArgType(serializerForKType(WorkoutComplete::class))), ComposableRouteContent {

  @Composable
  override fun NavBackStackEntry.Content() {
    // Decodes the route's WorkoutComplete argument, with meditation mode off and BrideLix mode on.
    FeedbackScreen(args = decodeArgs(), isMeditation = false, isBrideLix = true)
  }
}
