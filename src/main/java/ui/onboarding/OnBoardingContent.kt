/*
 * Renders onboarding content for a back-handler state. It collects the profile flow as State, runs
 * TabStateCollector as an effect, and shows a ContentPanel built by OnBoardingLazyColumnBuilder.
 * The effect block and the content are remembered per receiver and uiState.
 */
package ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.screen.OnBoardingLazyColumnBuilder
import app.ui6.ContentPanel
import kotlinx.coroutines.CoroutineScope
import onboarding4.OnBoardingUser

object OnBoardingContent {

    /** This content as a composable lambda of the back-handler state, as TabsComposables wraps it. */
    @JvmField
    val instance: @Composable OnBoardingBackHandlerState.() -> Unit = { this.invoke() }

    @Composable
    operator fun OnBoardingBackHandlerState.invoke() {
        val uiState: State<OnBoardingUser> = onBoardingViewModel.profileFlow.collectAsState()
        // Keyed on happyWeight, so the effect restarts only when that value changes, not on other
        // profile updates.
        LaunchedEffect(
            key1 = uiState.value.happyWeight,
            block = remember(this, uiState) { TabStateCollector(this, uiState, null) } as suspend CoroutineScope.() -> Unit
        )
        ContentPanel(
            content = remember(this, uiState) {
                OnBoardingLazyColumnBuilder(
                    this,
                    uiState,
                    1
                )
            }
        )
    }
}
