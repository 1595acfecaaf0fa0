package app.effects

import android.content.Context
import android.content.Intent
import app.auth.YesNoOption as AccountAnswer
import app.listitem.OnBoardingBackHandlerState as OnBoardingBuilderScope
import com.bralerio.auth.ui.AuthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding5.Environment2 as Environment

// misc: accountAnswerHandler moved out of app/effects/SwitchLambda.kt (listed); the ACCOUNT_EXIST_A
// answer handler (app.language.ScreenContentLambda case 11 builds it with the screen's state, a
// remembered scope, the onboarding environment and the context).

/**
 * The answer is submitted before branching, so it is recorded for both YES and NO.
 */
fun accountAnswerHandler(
    builder: OnBoardingBuilderScope,
    scope: CoroutineScope,
    environment: Environment,
    context: Context
): (AccountAnswer) -> Unit = { answer ->
    builder.onBoardingViewModel.trackContinueClick(mapOf("account_exists" to answer.apiKey))
    when (answer) {
        AccountAnswer.YES -> {
            // YES opens sign-in and leaves the flow where it is; only NO advances it.
            scope.launch { environment.openSignIn(context) }
        }
        AccountAnswer.NO -> builder.onBoardingViewModel.goToNextScreen()
    }
}

/** Opens sign-in (AuthActivity) over the onboarding, as app.onboarding8.AuthNavigator does. */
fun Environment.openSignIn(context: Context) {
    context.startActivity(Intent(context, AuthActivity::class.java))
}
