/*
 * A navigation route whose content decodes typed plan arguments from the back stack entry, picks
 * an instructor, and shows the plan screen with the resolved yoga type.
 */
package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.gender.Gender
import app.navigation.WorkoutStyle
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.training.InstructorType
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.serializer

/**
 * The route name and the typed argument type together decode MelleRaPlanArguments from
 * navigation.
 */
object MelleRaPlanScreen : NavRoute.SerializableRoute<MelleRaPlanArguments>(
    "welcome_intro_plan_screen",
    TypedArgType(serializer<MelleRaPlanArguments>())
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        // Decodes from this back stack entry using the route's typed argument serializer.
        val args = decodeArgs(this)
        val selectedPlan = args.selectedPlan
        // Only chair yoga gets an instructor: JOHN for male, and ANKE for female or missing
        // gender. Every other style passes null.
        val instructorType = when (selectedPlan) {
            WorkoutStyle.CHAIR_YOGA -> {
                if (args.gender == Gender.MALE) InstructorType.JOHN else InstructorType.ANKE
            }
            else -> null
        }
        ViewModelScreen(
            yogaType = InstructorType.resolveYogaType(selectedPlan, instructorType, args.gender),
            showGeneralMaleFlow = args.showGeneralMaleFlow
        )
    }
}
