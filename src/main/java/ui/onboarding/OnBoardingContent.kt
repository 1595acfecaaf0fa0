package ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.screen.OnBoardingLazyColumnBuilder
import app.ui6.ContentPanel
import onboarding4.OnBoardingUser

object OnBoardingContent {

    @Composable
    operator fun OnBoardingBackHandlerState.invoke() {
        val uiState: State<OnBoardingUser> = onBoardingViewModel.uiState.collectAsState()
        // The effect restarts whenever happyWeight changes. Its block is remembered per receiver
        // and state object.
        LaunchedEffect(
            key1 = uiState.value.happyWeight,
            block = remember(this, uiState) { SettingsPage(this, uiState, null) }
        )
        // The builder is remembered on the same keys, so recompositions reuse it until either key
        // changes.
        ContentPanel(
            LazyColumnBuilder = remember(this, uiState) {
                OnBoardingLazyColumnBuilder(
                    this,
                    uiState,
                    1
                )
            }
        )
    }
}
