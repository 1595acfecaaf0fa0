package app.plan6

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.ui.strings.ResourceString

/** Runs an effect of the plan-settings view models: a navigation, or an error shown as a toast. */
fun handleObmeTiaEffect(effect: SessionScope, navController: NavController, router: Context) {
    when (effect) {
        is NavigateEffect -> effect.destination.navigate(navController)
        is ShowErrorToast -> (effect.message as? ResourceString)?.let { message ->
            Toast.makeText(router, router.getString(message.resId), Toast.LENGTH_SHORT).show()
        }
    }
}
