/*
 * Destination that opens a workout preview for the stored WbPreviewArguments, choosing the route
 * by an integer type code.
 */
package app.consent2

import app.navigation.compose.AnimationSpecSelector
import app.navigation.compose.Destination
import app.navigation.host.NavController2
import app.training.WbPreviewArguments
import app.workout.preview.BrideLixPreview
import app.consent2.ZenlaToHandler
import kotlinx.serialization.json.Json

class NavigateToArgumentsAction(
    private val type: Int,
    private val arguments: WbPreviewArguments
) : Destination {
    override fun navigate(navController: NavController2) {
        when (type) {
            // Type 0 encodes the arguments to JSON and passes them under arg_arguments to
            // BrideLixPreview with the default animation.
            0 -> {
                BrideLixPreview.navigate(
                    navController,
                    arrayOf(
                        "arg_arguments" to Json.encodeToString(WbPreviewArguments.serializer(), arguments)
                    ),
                    AnimationSpecSelector.DEFAULT
                )
            }
            else -> {
                // Every other type hands the arguments object directly to ZenlaToHandler, without
                // encoding it.
                ZenlaToHandler.open(navController, arguments)
            }
        }
    }
}
