/*
 * Builds the onboarding paywall: a wrapper that hands the theme's snackbar state and text color
 * down to paywall content, and a remembered payment screen state assembled from the current
 * onboarding screen. The screen config chooses the nav bar style and the video link. The
 * onboarding flow decides whether back is allowed and supplies the analytics test name. Both close
 * paths report to the onboarding view model. Products for the screen are requested from the
 * billing view model once, when the state first enters composition.
 */
package app.onboarding.paywall

import analytics.AnalyticsManager
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.analytics.unlock.UnlockAnalytics
import app.billing.purchase.NavBarInfo
import app.billing.purchase.rememberPaymentScreen
import app.billing.purchase.rememberPurchaseCallback
import app.billing.purchase.PaymentScreenState
import app.billing.purchase.PaywallView
import app.billing.purchase.VideoSource
import app.billing4.PaymentViewModel
import app.dialog.YogaColors
import onboarding4.ScreenData
import onboarding6.OnboardingViewModel
import app.onboarding6.PaymentNavBarStyle
import app.theme.LocalExtendedColors
import app.ui6.getThemeColor
import app.ui6.rememberAnalyticsManager

@Composable
fun ProvideExtendedTheme(
    state: PaywallView,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Fails fast when the extended colors local is missing or holds some other implementation, so
    // content never renders with the wrong palette.
    val current = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    val textStyles = MaterialTheme.typography
    // The snackbar takes the unlock background and the caption typography, recolored to the main
    // text color.
    val snackState = rememberSnackbarState(background = current.backgroundUnlock, textStyle = textStyles.caption.copy(color = current.textMain))

    // Anything inside content reading these locals gets this snackbar state and the main text
    // color as its default content color.
    CompositionLocalProvider(
        LocalSnackbarState provides snackState,
        LocalContentColor provides current.textMain
    ) {
        content()
    }
}

@Composable
fun rememberPaywallState(
    screenData: ScreenData,
    isMale: Boolean,
    billingViewModel: PaymentViewModel,
    onBoardingViewModel: OnboardingViewModel,
    isCompact: Boolean
): PaymentScreenState {
    val analyticsManager: AnalyticsManager = rememberAnalyticsManager()
    // The config may be null; the nav bar then falls back to DEFAULT and both video links become
    // null.
    val actualScreenConfig = screenData.getActualScreenConfig()
    val paymentModification = actualScreenConfig?.paymentModification
    val navBarStyle = paymentModification?.navBarStyle ?: PaymentNavBarStyle.DEFAULT
    // Only the link and the number passed with it differ between the two branches.
    val videoSource = if (isMale) {
        VideoSource.WithVideo(actualScreenConfig?.videoLinkMale, 2131820597)
    } else {
        VideoSource.WithVideo(actualScreenConfig?.videoLink, 2131820596)
    }

    val scheme = onBoardingViewModel.flow
    // Computed only on the first composition. A screen missing from the flow gives index -1, so it
    // is not treated as first and back stays enabled.
    val isFirstScreen = remember {
        scheme.data.indexOf(screenData) == 0
    }

    val user by onBoardingViewModel.profileFlow.collectAsState()
    val exerciseId = screenData.buildScreenKey()

    // Rebuilt only when the screen key changes, so the analytics keep their default test name
    // parameter across recompositions.
    val analytics = remember(exerciseId) {
        UnlockAnalytics(
            analyticsManager = analyticsManager,
            screenName = exerciseId,
            defaultParams = mapOf("ab_test_name" to scheme.flowName)
        )
    }

    // The nav bar tint is the style's theme color, converted to a Compose Color through its packed
    // ULong form.
    val themeColor = getThemeColor(navBarStyle.colorRes)
    val navBarInfo = NavBarInfo(
        canBack = !isFirstScreen,
        canClose = screenData.isSkippable,
        tint = Color(themeColor.toULong())
    )

    // The purchase callback and the close button both finish through onPaywallClosed, so either
    // way out leaves the paywall the same way.
    val paymentActions = rememberPurchaseCallback { onBoardingViewModel.onPaywallClosed() }

    val screenState = rememberPaymentScreen(
        viewModel = billingViewModel,
        analyticsTracker = analytics,
        paymentScreenData = screenData,
        isCompact = isCompact,
        arpuActionType = scheme.flowName,
        purchaseCallback = paymentActions,
        onCloseClickListener = { onBoardingViewModel.onPaywallClosed() },
        paymentVideoInfo = videoSource,
        navBarInfo = navBarInfo,
        ctaInfo = null,
    )

    // Keyed on Unit, so products load once per entry into composition; a null product list becomes
    // an empty request.
    LaunchedEffect(Unit) {
        val productIDs = screenData.products.orEmpty()
        billingViewModel.loadProducts(productIDs)
    }
    
    return screenState
}
