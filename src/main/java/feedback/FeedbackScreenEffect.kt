package feedback

import app.listitem.OnBoardingBackHandlerState
import kotlinx.coroutines.CoroutineScope

/**
 * The FEEDBACK step's entry effect for LaunchedEffect, app.bmi.LoadingStateSetter: continue is
 * enabled as soon as the screen is shown.
 */
@Suppress("UNCHECKED_CAST")
fun FeedbackScreenEffect(scope: OnBoardingBackHandlerState): suspend CoroutineScope.() -> Unit =
    app.bmi.LoadingStateSetter(scope, null) as suspend CoroutineScope.() -> Unit
