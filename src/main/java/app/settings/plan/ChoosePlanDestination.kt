/*
 * Plan picker route: the typed argument type serializes ChoosePlanArgs into the route, Content
 * decodes them from the back stack entry and passes plan and source to PlanPickerContent, and as a
 * result observer it turns a picked PlanType into its key and back.
 */
package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.connectivity.ComposableRouteContent as ObmeTiaRoute
import app.navigation.compose.TypedArgType as SerializableArgType
import app.navigation.compose.NavRoute.SerializableRoute
import app.navigation.PlanType
import app.navigation.compose.ResultObserver
import kotlinx.serialization.serializer

object ChoosePlanDestination : SerializableRoute<ChoosePlanArgs>(
    path = "plan_settings_choose_plan",
    argType = SerializableArgType(serializer<ChoosePlanArgs>()),
), ObmeTiaRoute, ResultObserver {
    @Composable
    override fun NavBackStackEntry.Content() {
        val args = decodeArgs(this)
        PlanPickerContent(
            currentPlan = args.zenveTec,
            source = args.source,
        )
    }

    // plan2: the picked plan goes back to the settings page (its ConfirmPlanChanges).
    override fun encodeResult(result: Any?): String = (result as PlanType).key

    /**
     * first throws NoSuchElementException when no PlanType has this key, so keys must match what
     * encodeResult writes.
     */
    override fun loadResult(data: String): Any? = PlanType.entries.first { it.key == data }
}
