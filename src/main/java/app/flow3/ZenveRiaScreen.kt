/*
 * Registers the problem-areas screen as the navigation route "problem_areas_screen", which renders
 * Screen() as its content.
 */
package app.flow3

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.Screen

class ZenveRiaScreen : NavRoute.PathRoute("problem_areas_screen"), ComposableRouteContent
{
	@Composable
	override fun NavBackStackEntry.Content()
	{
		Screen()
	}

	companion object
	{
		val PROBLEM_AREAS = ZenveRiaScreen()
	}
}
