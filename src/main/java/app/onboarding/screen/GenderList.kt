package app.onboarding.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ContentPanel
import kotlinx.coroutines.CoroutineScope

/** The gender rows: the chosen one is the profile's gender. */
@Composable
fun OnBoardingBackHandlerState.GenderList() {
    val userState = onBoardingViewModel.profileFlow.collectAsState()
    // Re-run on each change of gender: continue is enabled while one is chosen.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        userState.value.gender,
        remember(this, userState) { EntryVisibilityCollector(this, userState, null) } as suspend CoroutineScope.() -> Unit
    )
    ContentPanel(content = remember(this, userState) { OnBoardingLazyColumnBuilder(this, userState, 0) })
}

