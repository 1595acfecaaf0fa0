package startup

import app.navigation.compose.Destination
import androidx.navigation.NavController
import com.bralerio.onboarding.ui.activity.start.StartActivity
import onboarding4.FlowResult

/** Where the app goes once the onboarding flow is loaded: the start screen, handed [flow]. */
class OnBoardingStart(val flow: FlowResult) : Destination {

    override fun navigate(navController: NavController) {
        val context = navController.context
        context.startActivity(StartActivity.createIntent(context, flow))
    }
}
