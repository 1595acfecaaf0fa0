package app.feature

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ActionButton
import common.goToNextStep
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The body of an icon-only onboarding step (app.ui6.ScreenEmptyIcon): the hint at the bottom
 * fades in and then the flow moves on by itself.
 */
@Composable
fun OnBoardingBackHandlerState.EmptyScreenContent() {
    ActionButton(onClick = { goToNextStep(onBoardingViewModel) })
}

/**
 * After a short pause the hint fades in ([alpha] 0 to 1) while it rises into place ([translation]
 * from 40 px to 0); it stays a moment, then the latest [onClick] runs.
 */
suspend fun runHintAnimation(
    onClick: State<() -> Unit>,
    alpha: MutableFloatState,
    translation: MutableFloatState,
) {
    delay(1000)
    coroutineScope {
        launch { animate(0f, 1f, animationSpec = tween(500)) { value, _ -> alpha.floatValue = value } }
        animate(40f, 0f, animationSpec = tween(500)) { value, _ -> translation.floatValue = value }
    }
    delay(2000)
    onClick.value()
}
