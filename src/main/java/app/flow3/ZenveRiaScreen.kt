package app.flow3

import G3.j_2
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.Screen

class ZenveRiaScreen : NavRoute.PathRoute("problem_areas_screen"), ComposableRouteContent
{
	@Composable
	override fun j_2.Content()
	{
		Screen()
	}

	companion object
	{
		// Single shared route instance for the problem areas screen.
		val PROBLEM_AREAS = ZenveRiaScreen()
	}
}
