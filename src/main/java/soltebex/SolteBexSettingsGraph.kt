/*
 * Path route "personal_plan_settings_graph", exposed through one shared companion instance.
 */
package soltebex

import app.navigation.compose.NavRoute

internal class SolteBexSettingsGraph : NavRoute.PathRoute("personal_plan_settings_graph") {
    companion object {
        val instance: SolteBexSettingsGraph = SolteBexSettingsGraph()
    }
}
