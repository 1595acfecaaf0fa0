package navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import app.mellera.NavigateToDestination

/** Carries out a screen's navigation effect on its NavController. */
fun interface Navigator {
    fun navigate(navController: NavController, effect: Any)
}

/**
 * The screens' navigator: an effect that names a destination goes there; any other effect is the
 * screen's own to show, and moves nothing.
 */
val LocalNavigator = staticCompositionLocalOf {
    Navigator { navController, effect ->
        if (effect is NavigateToDestination) effect.destination.navigate(navController)
    }
}
