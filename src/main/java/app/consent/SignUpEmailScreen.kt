/*
 * Defines the sign-up e-mail route, which takes one boolean argument, "arg_can_skip". Its content
 * reads that argument from the back-stack entry and blocks system back when skipping is off. It
 * logs a screen-load event and hands SignUpScreens.ToggleSection two actions: a continue action
 * leading to SetEmailScreen and a back action that pops the stack.
 */
package app.consent

import app.ui6.rememberAnalyticsManager
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

object SignUpEmailScreen : NavRoute.ArgumentRoute("sign_up_email"), ComposableRouteContent {

  @Composable
  override fun NavBackStackEntry.Content() {
    val analyticsManager = rememberAnalyticsManager()

    val navController = LocalNavController.current

    val environment = rememberAppEnvironment()

    // An entry without arguments fails at once with an exception instead of falling back to a
    // default canSkip.
    val args = arguments ?: error("can skip not found")

    // Bundle.getBoolean returns false for a missing key, which leaves back blocked.
    val canSkip = args.getBoolean("arg_can_skip")

    if (!canSkip) {
      // Swallows the system back press while skipping is not allowed.
      BackHandler {}
    }

    // Keyed on Unit, so the event is sent once when the content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
      analyticsManager.trackEvent("ob_sign_up_email__screen__load", mapOf("version" to "default"))
    }

    SignUpScreens.ToggleSection(
      canSkip,
      SignUpEmailContinueAction(
        analyticsManager,
        navController,
        canSkip,
        environment
      ),
      { navController.popBackStack() },
      null,
    )
  }

  /**
   * Declaring the boolean type lets the navigation library parse arg_can_skip into the entry's
   * arguments.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("arg_can_skip") { type = NavType.BoolType }
    )
}
