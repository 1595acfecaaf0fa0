package app.compose.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.gender.Gender
import app.navigation.WorkoutStyle
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.training.InstructorType
import app.ui.connectivity.ComposableRouteContent
import kotlin.reflect.typeOf

/**
 * The route name and the typed argument type together decode MelleRaPlanArguments from
 * navigation.
 */
object MelleRaPlanScreen : NavRoute.SerializableRoute<MelleRaPlanArguments>(
    "welcome_intro_plan_screen",
    TypedArgType(typeOf<MelleRaPlanArguments>())
), ComposableRouteContent {
    @Composable
    override fun ColumnScope.Content() {
        val args = decodeArgs(this)
        val selectedPlan = args.selectedPlan
        // An instructor is chosen only for CHAIR_YOGA. MALE gets JOHN. Any other gender, including
        // null, gets ANKE. Other plans pass null.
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
