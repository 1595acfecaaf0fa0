/*
 * A navigation route for the OTP screen. It declares one required string argument, arg_email, and
 * its composable content reads that argument and shows TempPassLoginScreen for it.
 */
package app.countdown

import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.compose.runtime.Composable

class OtpScreenDestination(
    path: String
) : NavRoute.ArgumentRoute(path), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        val args = this.arguments
        // A missing email fails composition with IllegalStateException instead of showing the
        // screen.
        val email = args?.getString("arg_email")
            ?: throw IllegalStateException("arg_email should be provided")
        TempPassLoginScreen(email)
    }

    override fun navArguments(): List<NamedNavArgument> {
        return listOf(
            navArgument("arg_email") {
                type = NavType.StringType
                // Declared non-nullable, so navigation must always supply an email.
                nullable = false
            }
        )
    }

    companion object {
        /**
         * Shared instance on the route path otp_screen.
         */
        val DEFAULT = OtpScreenDestination("otp_screen")
    }
}
