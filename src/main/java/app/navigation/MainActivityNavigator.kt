package app.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import app.deeplink2.SignIn
import com.bralerio.ui.main.main.MainActivity

/** The app's [AppNavigator]: a signed-in user gets the main screen as the only task left. */
class MainActivityNavigator : AppNavigator {
    override fun openMainActivity(context: Context, navController: NavController) {
        context.startActivity(MainActivity.createIntent(context, SignIn))
        (context as Activity).finishAffinity()
    }
}
