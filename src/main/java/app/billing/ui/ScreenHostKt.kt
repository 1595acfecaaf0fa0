/*
 * Hosts a data-driven screen. ScreenHost gets the view model from Hilt, sends OnScreenLoad once
 * and collects its state. ScreenContent crossfades between a spinner, an error screen and the
 * caller's content. Retrying from the error screen sends Reload with the same id, and the caller's
 * lambda receives the loaded ScreenData.
 */
package app.billing.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding9.LocalOnBoardingColors
import app.ui6.ErrorScreen
import app.ui6.SystemBarColors
import onboarding4.ScreenData
import app.billing.ui.ZenletoScreenViewModel as ScreenViewModel

@Composable
internal fun ScreenHost(
    screenId: String,
    content: @Composable (ScreenData) -> Unit,
) {
    val viewModel = hiltViewModel<ScreenViewModel>()
    val state = viewModel.state.collectAsState()
    // The Unit key runs this effect only when the host enters composition. A later change of
    // screenId does not send a new load.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(
            ScreenEvent.OnScreenLoad(
                screenId = screenId,
                screenVersion = 1
            )
        )
    }
    // Both system bars take the main background color, so the screen reads as one surface. Light
    // icons are requested on top.
    SystemBarColors(
        statusBarColor = LocalOnBoardingColors.current.backgroundMain,
        navigationBarColor = LocalOnBoardingColors.current.backgroundMain,
        darkIcons = false
    )
    // The version is fixed at 1 in both the load and the reload events.
    ScreenContent(
        state.value,
        onRetry = {
            viewModel.handleEvent(
                ScreenEvent.Reload(
                    screenId = screenId,
                    screenVersion = 1
                )
            )
        },
        content = content,
    )
}

@Composable
internal fun ScreenContent(
    state: ScreenState,
    onRetry: () -> Unit,
    content: @Composable (ScreenData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Crossfade animates only when the new state is not equal to the old one. A Loaded state with
    // equal ScreenData therefore does not fade again.
    Crossfade(
        targetState = state,
        modifier = Modifier
            .fillMaxSize()
            .background(LocalOnBoardingColors.current.backgroundMain),
        label = "content",
    ) { target ->
        when (target) {
            is ScreenState.Loaded -> content(target.screenData)
            // The retry callback is passed straight through, so tapping retry sends Reload to the
            // view model.
            Error -> ErrorScreen(imageUrl = null, onRetry = onRetry)
            // The empty tap handler absorbs taps while loading, so they do not reach anything
            // underneath.
            Loading -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { detectTapGestures { } },
                contentAlignment = Alignment.Center,
            ) {
                // Accent colored spinner shown in the middle of the loading screen.
                CircularProgressIndicator(color = LocalOnBoardingColors.current.accentPrimary)
            }
        }
    }
}
