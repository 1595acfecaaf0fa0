package feedback

import app.listitem.OnBoardingBackHandlerState
import kotlinx.coroutines.CoroutineScope

/**
 * The FEEDBACK step's entry effect (the body of app.bmi.LoadingStateSetter, as a Kotlin suspend
 * lambda for LaunchedEffect): continue is enabled as soon as the screen is shown.
 */
fun FeedbackScreenEffect(scope: OnBoardingBackHandlerState): suspend CoroutineScope.() -> Unit = {
    scope.setState(true)
}
