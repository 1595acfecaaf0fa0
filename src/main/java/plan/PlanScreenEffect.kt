package plan

import app.listitem.OnBoardingBackHandlerState
import kotlinx.coroutines.CoroutineScope

/**
 * The plan (SOCIAL_PROOF_A) content's entry effect, as app.bmi.LoadingStateSetter: the screen only
 * shows the plan, so continue is enabled as soon as it is shown.
 */
@Suppress("UNCHECKED_CAST")
fun PlanScreenEffect(scope: OnBoardingBackHandlerState): suspend CoroutineScope.() -> Unit =
    app.bmi.LoadingStateSetter(scope, null) as suspend CoroutineScope.() -> Unit
