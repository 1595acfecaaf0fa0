package app.login

import android.net.Uri
import app.navigation.compose.Destination

/**
 * Where login goes once the temporary password is sent: the code entry screen ("otp_screen",
 * app.countdown.OtpScreenDestination), which reads the address from "arg_email".
 */
object LoginSentScreen {
    fun createRoute(email: String): Destination = Destination { navController ->
        navController.navigate("otp_screen?arg_email=" + Uri.encode(email))
    }
}
