package targetbody

import androidx.compose.runtime.State
import app.listitem.OnBoardingBackHandlerState
import kotlinx.coroutines.CoroutineScope
import onboarding4.OnBoardingUser

/**
 * The target-body-type screen's effect: Next is enabled once a target body type is chosen.
 */
class TargetBodyTypeEffect(
    private val scope: OnBoardingBackHandlerState,
    private val userState: State<OnBoardingUser>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.setState(userState.value.targetBodyType != null)
    }
}
