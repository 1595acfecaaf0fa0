package plan

import androidx.navigation.NavGraph.Companion.findStartDestination
import app.navigation.compose.Destination

/** Ways back into the plan (the main screen's tabs). */
object PlanNavigation {
    /** Back to the main screen: everything above the graph's start destination is popped. */
    fun pathMain(): Destination = Destination { navController ->
        navController.popBackStack(navController.graph.findStartDestination().id, false)
    }
}
