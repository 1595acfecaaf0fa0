/*
 * Composes the onboarding screen by collecting the view model's loading, content and skip-button
 * flows. It renders the current destination through ScreenHelpers, under a header with progress
 * segments and a back icon, and adds a conditional Next button and a loading overlay. Back
 * presses, from the system or the header icon, go through OnboardingHost's BackHandler. That
 * handler either leaves onboarding at the first screen or drops the current screen's saved state
 * and steps back. One SaveableStateHolder, keyed per screen by screenKey, is shared by the host
 * and the content.
 */
package onboarding6

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.ui2.rememberBillingConfig
import app.billing.ui2.rememberPaymentHelper
import app.billing4.PaymentViewModel
import app.ui6.BillingScreens
import app.ui6.ScreenHelpers
import components.OnboardingFooterButton
import onboarding7.OnboardingScreenDestination
import app.onboarding9.LocalOnBoardingColors
import app.ui.connectivity.ConnectionBanner
import app.ui6.findActivity

@Composable
fun OnboardingHost(
    data: OnboardingScreenDestination?,
    saveableStateHolder: SaveableStateHolder,
    backToGetStartedScreen: () -> Unit,
    openPreviousScreen: () -> Unit,
) {
    // Enabled unconditionally, so every back press while this is composed, including the header
    // icon's onBackPressed call, lands here instead of the default handling.
    BackHandler(enabled = true) {
        // A null destination is treated like the first screen.
        if (data == null || data.index == 0) {
            backToGetStartedScreen()
        } else {
            // Removing the saved state before leaving means the screen starts fresh if the user
            // later moves forward to it again.
            saveableStateHolder.removeState(data.screenKey())
            openPreviousScreen()
        }
    }
}

@Composable
fun OnboardingScreen(
    onBoardingViewModel: OnboardingViewModel,
    backToGetStartedScreen: () -> Unit,
    modifier: Modifier,
) {
    // The onboarding's billing view model is the payment view model, made by the billing session's
    // factory; the environment is the payment entry point's landing presenter.
    val billingViewModel: PaymentViewModel = viewModel(factory = rememberPaymentHelper())
    val environment = rememberBillingConfig()
    val context = LocalContext.current
    // Remembered once per composition; the cast throws a ClassCastException if the context's
    // activity is not a FragmentActivity.
    val activity = remember { context.findActivity() as FragmentActivity }
    // Remembered so the same instance survives recompositions, while Content below is called on
    // each one.
    val systemBarsController = remember { ConnectionBanner() }
    systemBarsController.Content(
        Modifier,
        Color.Transparent,
        LocalOnBoardingColors.current.textMainBlack,
        LocalOnBoardingColors.current.textGrayDark,
        LocalOnBoardingColors.current.textMainBlack,
    )
    // Keyed on the view model, so executeOnBoarding runs once per view model and is cancelled if
    // the key changes or the screen leaves composition.
    LaunchedEffect(onBoardingViewModel) {
        executeOnBoarding(billingViewModel, onBoardingViewModel, activity, environment, systemBarsController)
    }
    val loading = onBoardingViewModel.scope.state.collectAsState()
    val content = onBoardingViewModel.contentFlow.collectAsState()
    val stepState = onBoardingViewModel.skipButtonEnabledState.collectAsState()
    // The same holder goes to OnboardingHost and ScreenContent, so state removed by the host
    // belongs to the holder the content renders with.
    val saveableStateHolder = rememberSaveableStateHolder()
    OnboardingHost(
        data = content.value,
        saveableStateHolder = saveableStateHolder,
        backToGetStartedScreen = backToGetStartedScreen,
        openPreviousScreen = onBoardingViewModel::goToPreviousScreen,
    )
    // Reads content inside derivedStateOf, so it follows the destination without remember keys;
    // index 0 or a null destination hides the back icon, and index 1 shows it.
    val showBackButton = remember { derivedStateOf { (content.value?.index ?: 0) > 0 } }
    BillingScreens.showAccountPrompt(billingViewModel, Modifier)
    // Progress is passed only for screens marked withProgress; any other screen or a null
    // destination yields two nulls, which hide the segment bar.
    val progress =
        content.value?.let { if (it.data.screen.withProgress) it.progress else Pair(null, null) } ?: Pair(null, null)
    OnboardingContent(
        showHeader = showBackButton.value,
        showFooter = loading.value,
        progressCurrent = progress.first,
        progressTotal = progress.second,
        pagerState = modifier.testTag("onboarding_screen"),
        isEnabled = stepState.value,
        onClick = {
            onBoardingViewModel.onContinue()
        },
        content = {
            ScreenHelpers.ScreenContent(
                destination = content.value,
                saveableStateHolder = saveableStateHolder,
            )
        }
    )
}

@Composable
fun OnboardingContent(
    showHeader: Boolean,
    showFooter: Boolean,
    progressCurrent: Int?,
    progressTotal: Int?,
    pagerState: Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Children are drawn in order, so the header, Next button and loading overlay all sit above
    // the screen content, with the overlay topmost.
    Box(modifier = pagerState.fillMaxSize()) {
        content()
        // The header appears when both progress numbers are set or a back icon is needed; && binds
        // before ||, so one progress number alone is not enough.
        if (progressCurrent != null && progressTotal != null || showHeader) {
            val context = LocalContext.current
            val density = LocalDensity.current
            // The header height is a dimension resource converted from pixels to dp.
            val headerHeight = context.resources.getDimension(2131166055) / density.density
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(headerHeight.dp)
                    .align(Alignment.TopCenter)
            ) {
                if (progressCurrent != null && progressTotal != null) {
                    ProgressBars(
                        current = progressCurrent,
                        total = progressTotal,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 52.dp)
                            .semantics {
                                // Exposes the same current and total to accessibility services,
                                // e.g. current 2 of total 5 becomes value 2 in range 0 to 5.
                                progressBarRangeInfo =
                                    ProgressBarRangeInfo(progressCurrent.toFloat(), 0f..progressTotal.toFloat())
                            }
                    )
                }
                if (showHeader) {
                    // The icon triggers the dispatcher rather than a callback, so it follows the
                    // same path as a system back press into OnboardingHost's BackHandler; a null
                    // owner makes the click do nothing.
                    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    Icon(
                        painter = painterResource(2131231061),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable { dispatcher?.onBackPressed() }
                            .padding(8.dp)
                            .align(Alignment.CenterStart)
                    )
                }
            }
        }
        // isEnabled comes from the skip-button state, so the Next button exists only when that
        // flag is on.
        if (isEnabled) {
            OnboardingFooterButton(
                "Next screen",
                Modifier
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                onClick = { onClick() }
            )
        }
        if (showFooter) {
            // Semi-transparent overlay that swallows taps while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent.copy(alpha = 0.5f))
                    .pointerInput(Unit) {
                        detectTapGestures { }
                    },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = LocalOnBoardingColors.current.accentPrimary)
            }
        }
    }

}

@Composable
fun ProgressBars(
    current: Int,
    total: Int,
    modifier: Modifier
) {
    Row(modifier = modifier) {
        // One equal-width segment per step: indices below current use the accent color, e.g.
        // current 2 and total 5 fill segments 0 and 1 and leave 2 to 4 in the option background.
        repeat(total) { index ->
            val color = if (index < current) {
                LocalOnBoardingColors.current.accentPrimary
            } else {
                LocalOnBoardingColors.current.backgroundOption
            }
            // Each segment animates its own color change, so advancing current fades the newly
            // reached segment instead of switching it.
            val animatedColor = animateColorAsState(color, label = "progress_bar_color")

            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .weight(1f)
                    .height(4.dp)
                    .background(animatedColor.value)
            )
        }
    }
}

/**
 * Joins the screen id and the index with no separator, e.g. id goal at index 3 gives goal3, so the
 * same screen at different positions keeps separate saved state.
 */
fun OnboardingScreenDestination.screenKey(): String = "${data.screen.id}$index"
