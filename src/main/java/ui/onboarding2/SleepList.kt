package ui.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.screen.OnBoardingLazyColumnBuilder
import app.ui6.ContentPanel
import kotlinx.coroutines.CoroutineScope

/** The sleep rows: the chosen one is the profile's sleep. */
@Composable
fun OnBoardingBackHandlerState.SleepList() {
    val userState = onBoardingViewModel.profileFlow.collectAsState()
    // Re-run on each change of sleep: continue is enabled while one is chosen.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        userState.value.sleep,
        remember(this, userState) { CacheStateCollector(this, userState, null) } as suspend CoroutineScope.() -> Unit
    )
    ContentPanel(content = remember(this, userState) { OnBoardingLazyColumnBuilder(this, userState, 7) })
}
