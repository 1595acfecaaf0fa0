/*
 * Renders the onboarding screen from a back-handler state. It reads the onboarding view model,
 * collects its profile flow as Compose state, runs SelectedPageSync in an effect and gives
 * ContentPanel a list builder. Both helpers receive the same back-handler state and collected user
 * state.
 */
package app.onboarding16

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.screen.OnBoardingLazyColumnBuilder
import app.ui6.ContentPanel
import kotlinx.coroutines.CoroutineScope

object OnBoardingScreenContent {
    /** This content as a composable lambda of the back-handler state, as OnboardingSingletons wraps it. */
    @JvmField
    val instance: @Composable OnBoardingBackHandlerState.() -> Unit = { OnBoardingScreenContent(this) }

    @Composable
    operator fun invoke(backHandlerState: OnBoardingBackHandlerState) {
        val onBoardingState = backHandlerState.onBoardingViewModel
        val userState = onBoardingState.profileFlow.collectAsState()
        // The effect below is keyed on this level, so each change cancels the running
        // SelectedPageSync and starts it again.
        val isUserInit = userState.value.yogaLevel

        LaunchedEffect(
            isUserInit,
            remember(backHandlerState, userState) {
                SelectedPageSync(
                    backHandlerState,
                    userState,
                    null
                )
            } as suspend CoroutineScope.() -> Unit
        )

        ContentPanel(
            content = remember(backHandlerState, userState) {
                OnBoardingLazyColumnBuilder(
                    backHandlerState,
                    userState,
                    14
                )
            }
        )
    }
}
