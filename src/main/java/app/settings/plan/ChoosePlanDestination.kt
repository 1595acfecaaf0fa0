package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.ObmeTiaRoute
import app.navigation.compose.SerializableArgType
import app.navigation.compose.SerializableRoute
import kotlinx.serialization.serializer

object ChoosePlanDestination : SerializableRoute<ChoosePlanArgs>(
    path = "plan_settings_choose_plan",
    routeType = SerializableArgType(serializer<ChoosePlanArgs>()),
), ObmeTiaRoute {
    @Composable
    override fun NavBackStackEntry.Content() {
        // Decoding uses the serializer given in routeType, so the arguments must have been encoded
        // with the ChoosePlanArgs serializer.
        val args = decodeArgs(this)
        PlanPickerContent(
            currentPlan = args.zenveTec,
            source = args.source,
        )
    }
}
