package struggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.StruggleConfig
import app.ui6.ListSection
import kotlinx.coroutines.CoroutineScope
import onboarding4.OnBoardingUser
import onboarding4.ScreenData

/**
 * The STRUGGLE step's content (onboarding3.OnboardingScreenLambda kind 3, moved out so that the
 * renderer app.ui6.ScreenComposables4.ScreenContent can call it directly).
 */
@Composable
fun StruggleContent(source: ScreenData, scope: OnBoardingBackHandlerState) {
    val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
    // Keyed on the struggle selection, so each change cancels the running effect and
    // starts a new one.
    LaunchedEffect(userState.value.struggle, StruggleSelectionEffect(scope, userState))
    // A null selection is shown as nothing selected.
    val selected = userState.value.struggle ?: emptySet()
    val viewModel = scope.onBoardingViewModel
    ListSection(
        selected,
        viewModel::addOrRemoveStruggle,
        source.requireScreenConfig<StruggleConfig>().emojiEnabled,
        null,
    )
}

/** Continue is enabled only with at least one struggle picked; null and empty both disable it. */
fun StruggleSelectionEffect(
    scope: OnBoardingBackHandlerState,
    userState: State<OnBoardingUser>,
): suspend CoroutineScope.() -> Unit = {
    scope.setState(!userState.value.struggle.isNullOrEmpty())
}
