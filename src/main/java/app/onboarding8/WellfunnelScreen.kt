/*
 * Builds the funnel screen. It collects view-model state, keeps three Animatables and passes each
 * navigation event to FunnelEffect. WellfunnelContent creates one OnboardingViewModel per funnel
 * id, forwards its isLoaded values to onLoaded and provides it to WellfunnelQuestions through
 * LocalOnboardingViewModel. WellfunnelScreen shifts the content sideways by verticalScroll and
 * reports each horizontalScroll value to the view model. contentAlpha and horizontalScroll go to
 * the loading overlay.
 */
package app.onboarding8

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.LoadingIndicators
import app.onboarding.WellfunnelData
import onboarding6.OnboardingViewModel
import app.ui.connectivity.ConnectionBanner
import app.ui6.findActivity

@Composable
fun WellfunnelContent(
    data: WellfunnelData,
    onLoadDefault: () -> Unit,
    onBack: () -> Unit,
    onLoaded: (Boolean) -> Unit,
    modifier: Modifier = Modifier
){

    // One view model per funnel, keyed by the funnel id
    val onboardingViewModel = hiltViewModel<OnboardingViewModel, OnboardingViewModel.Factory>(
        key = data.id
    ) { factory -> factory.create(data) }

    // Keyed on the view model instance, so a new funnel id restarts collection; collect suspends
    // for as long as the effect lives.
    LaunchedEffect(onboardingViewModel) {
        onboardingViewModel.isLoaded.collect { onLoaded(it) }
    }

    CompositionLocalProvider(LocalOnboardingViewModel provides onboardingViewModel) {
        WellfunnelQuestions(data, onboardingViewModel, onLoadDefault, onBack, modifier)
    }

}

@Composable
fun WellfunnelScreen(
    modifier: Modifier = Modifier,
    onFinished: () -> Unit
){

    val screenController = rememberScreenController()

    /////VIEWMODEL
    val viewModel : StartViewModel = viewModel()

    // Remembered so that FunnelEffect and the Content call below share one instance across
    // recompositions.
    val connectionLauncher = remember { ConnectionBanner() }

    ///////////LOCAL ONLY
    val applicationContext = LocalContext.current

    val activity = findActivity(LocalContext.current)

    // Runs again only when the resolved activity changes.
    LaunchedEffect(activity) {
        viewModel.onActivityAttached(screenController, activity)
    }

    ///State
    val caseIndex = viewModel.caseIndexFlow.collectAsState()

    // Reads false until the loading flow emits its first value.
    val target = viewModel.loadingRepository.isLoadingFlow().collectAsState(initial = false)

    val eventState = viewModel.navigationEvent.collectAsState()

    val pageState = viewModel.pageState.collectAsState()

    val config = LocalConfiguration.current

    // Width in dp as a Float; it serves as an animation target and, through .dp, as an offset. For
    // example, 360.
    val screenWidth = config.screenWidthDp.toFloat()

    ///ANIMATION
    val verticalScroll = remember { Animatable(screenWidth) }
    // Both offsets start at screenWidth. remember has no key, so a later width change does not
    // reset them.
    val horizontalScroll = remember { Animatable(screenWidth) }
    val contentAlpha = remember{ Animatable(0f) }

    // A new event value cancels the running FunnelEffect and any animations it launched into this
    // scope.
    LaunchedEffect(eventState.value) {


        FunnelEffect(
            this@LaunchedEffect,
            viewModel,
            connectionLauncher,
            applicationContext,
            onFinished,
            eventState,
            verticalScroll,
            horizontalScroll,
            screenWidth,
            contentAlpha
        )
    }

    // Keyed on the animated value, so it runs again for each new horizontal position during an
    // animation.
    LaunchedEffect(horizontalScroll.value) {
        viewModel.onHorizontalScroll(horizontalScroll.value, pageState.value)
    }

    connectionLauncher.Content(
        null,
        Color.Transparent,
        Color(0xFF212121),
        Color(0xFF7A7A7A),
        Color(0xFF212121)
    )

    Box(modifier = modifier) {

        val data = caseIndex.value

        // Content appears only while caseIndex holds data; clearing caseIndex removes it.
        if (data != null) {
            WellfunnelContent(
                data,
                viewModel::loadDefaultFlow,
                viewModel::navigateBack,
                viewModel::wellfunnelLoaded,
                modifier.offset(x = verticalScroll.value.dp)
            )
        }

        LoadingIndicators {
            WellfunnelLoading(
                contentAlpha,
                screenWidth,
                horizontalScroll,
                viewModel,
                pageState.value,
                target.value
            )
        }

    }

}

/**
 * Uses a 500 ms tween with its default easing; suspends until the target is reached or the
 * animation is cancelled.
 */
suspend fun animateOffset(animatable: Animatable<Float, AnimationVector1D>, target: Float) {
    animatable.animateTo(target, animationSpec = tween(durationMillis = 500))
}
