/*
 * Runs the temporary-password login screen: it takes the ViewModel built for the given email,
 * collects its OtpState and turns its one-off effects into focus clearing, snackbars or
 * navigation. TempPassLoginScreen owns the ViewModel and passes the state down to
 * TempPassLoginContent, a stateless layout that sends every user action back as an event through
 * EventHandler. The resendState field decides three things at once: whether the code field is
 * enabled, which resend row is shown and whether the continue button is visible. The bottom gap
 * under the button shrinks as the soft keyboard slides in.
 */
package app.countdown

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationSource
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R.string as S
import app.di.AppEntryPoint
import app.di.rememberFromEntryPoint
import app.theme.ExtendedMaterialTheme as AppLocals
import app.theme.LocalYogaPaddings
import app.events.EventHandler
import app.mvi.CollectEffects
import app.navigation.AppNavigator
import app.navigation.LocalNavController
import app.ui.dpToPx
import app.ui.pxToDp
import app.ui.scaffold.ScreenScaffold
import app.ui.scaffold.screenTopBar
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.asString
import app.ui.theme.semiBold
import otp.ClearFocus
import otp.CodeExpired
import otp.OnContinueClick
import otp.OnResendClick
import otp.OnScreenLoad
import otp.OpenMainActivity
import otp.OtpEffect
import otp.OtpEvent.OnOtpChange
import otp.OtpState
import otp.ResendAvailable
import otp.ShowSuccessResendToast
import otp.TimerRunning
import otp.ui.ResendCodeRowVariant as CodeExpiredMessage
import otp.ui.OtpInputField
import otp.ui.ResendCodeRow as ResendCodeButton
import otp.ui.CountdownText as ResendCountdown

@Composable
fun TempPassLoginScreen(email: String) {
    val factory = rememberFromEntryPoint<AppEntryPoint, TempPassLoginViewModel.Factory> {
        it.tempPassLoginViewModelFactory()
    }
    // The factory lambda runs only when no TempPassLoginViewModel is stored yet for this owner, so
    // a recomposition with a different email keeps the existing instance and its running
    // countdown.
    val viewModel = viewModel { factory.create(email) }
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val context = LocalContext.current
    val navigator = rememberFromEntryPoint<AppEntryPoint, AppNavigator> {
        it.appNavigator()
    }
    val focusManager = LocalFocusManager.current
    val snackbarController = LocalSnackbarController.current

    // The Unit key makes this run once each time the screen enters composition, so the screen-load
    // analytics event fires once per visit rather than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(OnScreenLoad)
    }
    // Only these four effects have a visible result here; any other OtpEffect is ignored by the
    // else branch.
    CollectEffects(viewModel) { effect ->
        when (effect) {
            ClearFocus -> focusManager.clearFocus()
            is OtpEffect.ShowErrorToast -> snackbarController.showError(ResourceString(effect.errorMessageResId))
            ShowSuccessResendToast -> snackbarController.showSuccess(ResourceString(S.temp_pass_login_code_sent))
            // Navigation needs both the Android context and the nav controller because the
            // navigator opens a separate activity.
            OpenMainActivity -> navigator.openMainActivity(context, navController)
            else -> Unit
        }
    }
    ScreenScaffold(
        isLoading = state.isLoading,
        topBar = screenTopBar(),
    ) {
        // The ViewModel itself is passed as the EventHandler, so every event raised by the content
        // reaches handleEvent through sendEvent.
        TempPassLoginContent(
            state = state,
            email = email,
            eventHandler = viewModel
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TempPassLoginContent(
    state: OtpState,
    email: String,
    eventHandler: EventHandler,
    modifier: Modifier = Modifier,
) {
    // The controller can be null when no soft keyboard is available, which is why hide() is called
    // with a safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    // These inset values are read on every recomposition, so the spacing calculation below follows
    // the keyboard animation frame by frame.
    val isImeVisible = WindowInsets.isImeVisible
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current).toFloat()
    val targetBottom = WindowInsets.imeAnimationTarget.getBottom(LocalDensity.current).toFloat()
    val sourceBottom = WindowInsets.imeAnimationSource.getBottom(LocalDensity.current).toFloat()

    // The bottom spacing shrinks to zero while the keyboard opens.
    var bottomSpacingPx = dpToPx(24.dp)
    if (imeBottom > 0f) {
        // The fraction is how far the keyboard has travelled compared with its larger end
        // position; for example, if the target is 300px and imeBottom is 150, the fraction is 0.5
        // and the gap is halved, and when imeBottom reaches 300 the gap is 0.
        bottomSpacingPx = lerp(bottomSpacingPx, 0f, imeBottom / maxOf(sourceBottom, targetBottom))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalYogaPaddings.current.horizontal)
    ) {
        // weight(1f) gives the scrolling part all the height left over, so the continue button and
        // the bottom spacers stay fixed below it and are never scrolled away.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = UiText.asString(S.temp_pass_login_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppLocals.colors.textMain,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.semiBold(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = ResourceString(S.temp_pass_login_subtitle).asString(),
                modifier = Modifier.fillMaxWidth(),
                color = AppLocals.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = email,
                modifier = Modifier.fillMaxWidth(),
                color = AppLocals.colors.textMain,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The field is disabled once the code has expired, so nothing can be typed until a new
            // code is sent.
            OtpInputField(
                otp = state.otp,
                enabled = state.resendState != CodeExpired,
                isError = state.isError,
                onOtpChange = { eventHandler.sendEvent(OnOtpChange(it)) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .align(Alignment.CenterHorizontally),
            )
            // The constant key makes this run only once, and it reads resendState as it was at
            // that moment, so focus is not requested when the screen opens with the code already
            // expired.
            LaunchedEffect(true) {
                if (state.resendState != CodeExpired) {
                    focusRequester.requestFocus()
                }
            }
            // Each time the keyboard appears or disappears, the column scrolls to its end so the
            // resend row below the code field stays in view.
            LaunchedEffect(isImeVisible) {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Each of the three resend states has its own row: a message with a resend action
            // after expiry, the countdown while the timer runs, and a plain resend action once it
            // has finished.
            when (state.resendState) {
                CodeExpired -> CodeExpiredMessage(
                    onResendClick = { eventHandler.sendEvent(OnResendClick) }
                )
                TimerRunning -> ResendCountdown(state.timeLeft)
                ResendAvailable -> ResendCodeButton(
                    onResendClick = { eventHandler.sendEvent(OnResendClick) }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Hiding the button while the code is expired leaves the resend action as the only way
        // forward.
        AnimatedVisibility(visible = state.resendState != CodeExpired) {
            Button(
                onClick = {
                    keyboardController?.hide()
                    eventHandler.sendEvent(OnContinueClick)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.otp.length == 4,
            ) {
                Text(text = stringResource(S.temp_pass_login_continue))
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // This gap is 24dp with the keyboard closed and 0 with it fully open, as calculated above;
        // the fixed 16dp spacers around it do not change.
        Spacer(modifier = Modifier.height(pxToDp(bottomSpacingPx)))
        Spacer(modifier = Modifier.height(16.dp))
    }
}
