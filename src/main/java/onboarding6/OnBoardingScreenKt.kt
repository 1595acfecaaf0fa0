/*
 * Draws the onboarding screen and starts its billing and step wiring. It gets a PaymentViewModel
 * from the current ViewModelStoreOwner and draws a connection banner. A LaunchedEffect starts the
 * billing connection, loads products and launches collectors for connection changes, step events
 * and continue events. It then waits for the user-exists flag and calls onStop on the chosen
 * binder. In the same pass the composable draws the host, the account prompt, the current step in
 * AnimatedContent and a loading spinner above it.
 */
package onboarding6

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.billing.ui2.rememberBillingConfig
import app.billing.ui2.rememberPaymentHelper
import app.billing4.PaymentViewModel
import app.lifecycle.OnboardingBinder
import app.lifecycle.OnboardingDependencies
import app.lifecycle.OnboardingFlowBinder
import app.onboarding9.LocalOnBoardingColors
import app.plan.ui2.OnboardingStateMapper
import app.ui.connectivity.ConnectionBanner
import app.ui6.BillingScreens
import app.ui6.ComposeUiUtils
import app.ui6.QuestionUi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboarding5.Environment2

@Composable
@Suppress("UNCHECKED_CAST")
fun OnBoardingScreen(
    onBoardingViewModel: OnboardingViewModel,
    openDefaultOnBoardingFlow: () -> Unit,
    backToGetStartedScreen: () -> Unit,
    modifier: Modifier
) {
    val paymentViewModelFactory = rememberPaymentHelper()
    // Composition throws IllegalStateException when no owner is provided, so this screen must be
    // hosted under one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // An owner with a default factory supplies its own creation extras. Any other owner gets the
    // empty extras.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val paymentViewModel =
        QuestionUi.rememberViewModelByClass(PaymentViewModel::class, viewModelStoreOwner, paymentViewModelFactory, extras)
    val banner = remember { ConnectionBanner() }
    val bannerColor = app.graphics.geometry.C_2.f
    val colors = LocalOnBoardingColors.current
    banner.render(
        null,
        bannerColor,
        colors.textMainBlack,
        colors.textGrayDark,
        colors.textMainBlack
    )
    val environment: Environment2 = rememberBillingConfig()
    val context = LocalContext.current
    // remember has no keys, so the activity is found once and kept for as long as this composable
    // stays in the composition. The cast throws unless the activity is a FragmentActivity.
    val activity = remember { ComposeUiUtils.findActivity(context) } as FragmentActivity
    // Keyed on the view model: a new instance cancels this block and its launched collectors, then
    // starts it again. A recomposition alone does neither.
    LaunchedEffect(onBoardingViewModel) {
        // The collector is launched before startConnection, so it is set up before the connection
        // starts.
        val connectionFlow = paymentViewModel.billingClient.connectionFlow()
        launch {
            connectionFlow.collect {
                banner.onConnectionChanged(it, paymentViewModel, onBoardingViewModel)
            }
        }
        paymentViewModel.startConnection()
        paymentViewModel.loadProducts(onBoardingViewModel.flow.value)
        val stepEvents = onBoardingViewModel.stepState.eventFlow()
        launch {
            stepEvents.collect { event ->
                banner.onStepEvent(event, onBoardingViewModel)
            }
        }
        val continueEvents = onBoardingViewModel.continueEventsFlow
        launch {
            // Each continue event calls openDefaultOnBoardingFlow, and the event value itself is
            // ignored.
            continueEvents.collect { openDefaultOnBoardingFlow() }
        }
        // Suspends until the flag is non-null. The three collectors above keep running while this
        // waits and after it ends.
        val isFlow = onBoardingViewModel.isUserExistFlow.filterNotNull().first()
        val dependencies =
            OnboardingDependencies(activity, onBoardingViewModel, environment, paymentViewModel)
        (if (isFlow) OnboardingFlowBinder(
            dependencies.activity,
            dependencies.onBoardingViewModel,
            dependencies.billingViewModel
        ) else OnboardingBinder(
            dependencies.activity,
            dependencies.onBoardingViewModel,
            dependencies.environment
        )).onStop()
    }
    // Content may be null, and then no step is drawn.
    val content by onBoardingViewModel.contentFlow.collectAsState()
    val saveableStateHolder = rememberSaveableStateHolder()
    // Passed as a bound reference, so the host can trigger the move back without holding the view
    // model.
    val goToPreviousScreen = onBoardingViewModel::goToPreviousScreen
    OnboardingHost(content, saveableStateHolder, backToGetStartedScreen, goToPreviousScreen)
    BillingScreens.showAccountPrompt(paymentViewModel, null)
    val isLoading by onBoardingViewModel.stepState.loadingFlow().collectAsState()
    Box(modifier) {
        // The delegated property is copied into a local so the null check smart-casts it.
        val content2 = content
        if (content2 != null) {
            val transitionSpec =
                remember { OnboardingStateMapper(19) } as (AnimatedContentTransitionScope<*>.() -> ContentTransform)
            val contentKey = remember { OnboardingStateMapper(20) } as ((Any?) -> Any?)
            AnimatedContent(
                targetState = content2,
                transitionSpec = transitionSpec,
                label = "OnBoardingContent",
                contentKey = contentKey
            ) { target ->
                // Each step keeps its own saved state while it is animated in and out
                saveableStateHolder.SaveableStateProvider(screenKey(target)) {
                    OnBoardingStepContent(target)
                }
            }
        }
        // The spinner is drawn after the content in the same Box, so it sits centred on top of it.
        if (isLoading) {
            CircularProgressIndicator(
                color = LocalOnBoardingColors.current.accentPrimary,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
