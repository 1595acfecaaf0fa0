/*
 * Builds a navigation command that opens the details screen for the given id.
 */
package app.cyvofen.ui

import app.details.DetailsArguments
import app.details.DetailsScreen
import app.cyvofen.ui.NavigationCommand

internal fun openDetailsCommand(id: Int) = NavigationCommand { navController ->
    DetailsScreen.open(navController, DetailsArguments(id))
}
