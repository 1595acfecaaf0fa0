/*
 * Navigation route at "dialog_plan_home" that carries a PlanDialogModel as its serialized typed
 * argument and renders it with PlanHomeContent.
 */
package plan

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.plandialog.PlanDialogModel
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.serializer

class DialogPlanHomeScreen(
  path: String = "dialog_plan_home",
  serializer: TypedArgType<PlanDialogModel> = TypedArgType(
    serializer<PlanDialogModel>(),
  ),
  deepLinks: List<String> = emptyList(),
) : NavRoute.SerializableRoute<PlanDialogModel>(path, serializer, deepLinks),
  ComposableRouteContent {

  companion object {
    /**
     * A shared instance built with the default path, serializer and no deep links.
     */
    val HOME_DESTINATION = DialogPlanHomeScreen()
  }

  @Composable
  override fun NavBackStackEntry.Content() {
    // The model is decoded from this back-stack entry's arguments.
    PlanHomeContent(
      model = decodeArgs(this),
    )
  }

}
