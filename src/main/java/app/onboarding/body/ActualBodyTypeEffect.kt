package app.onboarding.body

import androidx.compose.runtime.State
import app.listitem.OnBoardingBackHandlerState
import kotlinx.coroutines.CoroutineScope
import onboarding4.OnBoardingUser

/**
 * The actual-body-type screen's effect (onboarding2's BodyTypeEffect): Next is enabled once a body
 * type is chosen.
 */
class ActualBodyTypeEffect(
    private val scope: OnBoardingBackHandlerState,
    private val userState: State<OnBoardingUser>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.setState(userState.value.actualBodyType != null)
    }
}
