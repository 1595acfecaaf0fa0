package app.navigation

import android.content.Context
import androidx.navigation.NavController

/** Opens the app's activities from a screen. */
interface AppNavigator {
    /** Opens the main screen after a sign-in and closes the activities behind it. */
    fun openMainActivity(context: Context, navController: NavController)
}
