package app.billing.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.analytics.unlock.UnlockAnalytics
import app.billing.purchase.NavBarInfo
import app.billing.purchase.WithoutVideo
import app.billing.purchase.rememberPaymentScreen
import app.billing.purchase.rememberPurchaseCallback
import app.billing4.PaymentViewModel
import app.dialog.DarkYogaColors
import app.dialog.LightYogaColors
import app.onboarding.flow.OnboardingStep
import app.onboarding6.PaymentNavBarStyle
import app.theme.LocalExtendedColors
import app.ui.navigation.ThemedContent
import app.ui.products.ScreenContent as ProductsScreenContent
import app.ui6.getThemeColor
import app.ui6.rememberAnalyticsManager

/**
 * The billing screens drawn inside the app (not in the onboarding flow).
 */
object BillingComposables {

    /**
     * The in-app unlock paywall (route in_app_unlock): the server's "unlock_internal_2" flow screen
     * (ScreenHost: loading, its error screen with retry, then the screen) drawn as the products
     * paywall over [billingViewModel], with is_in_app set. Close and a completed purchase leave the
     * screen through the back press, which the route's back handler turns into its start
     * destination.
     */
    @Composable
    fun showBillingScreen(billingViewModel: PaymentViewModel) {
        InAppPaywall(OnboardingStep.UNLOCK_INTERNAL.id, billingViewModel, emptyMap())
    }

    /**
     * A paywall shown inside the app: the flow screen [screenId] loaded from the server (ScreenHost)
     * and drawn as the products paywall over [billingViewModel] (is_in_app), its analytics sent
     * with [analyticsParams].
     */
    @Composable
    fun InAppPaywall(screenId: String, billingViewModel: PaymentViewModel, analyticsParams: Map<String, Any>) {
        // The paywall reads the app's extended colours (YogaColors) and the onboarding theme, as
        // the first commit's AppTheme gave both.
        val yogaColors = if (isSystemInDarkTheme()) DarkYogaColors else LightYogaColors
        CompositionLocalProvider(LocalExtendedColors provides yogaColors) {
            ThemedContent {
                ScreenHost(screenId = screenId) { screenData ->
                    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    val analyticsManager = rememberAnalyticsManager()
                    val analytics = remember(screenData) {
                        UnlockAnalytics(analyticsManager = analyticsManager, screenName = screenData.buildScreenKey(), defaultParams = analyticsParams)
                    }
                    val navBarStyle = screenData.getActualScreenConfig()?.paymentModification?.navBarStyle ?: PaymentNavBarStyle.DEFAULT
                    val state = rememberPaymentScreen(
                        viewModel = billingViewModel,
                        analyticsTracker = analytics,
                        paymentScreenData = screenData,
                        isCompact = true,
                        arpuActionType = null,
                        purchaseCallback = rememberPurchaseCallback { backDispatcher?.onBackPressed() },
                        onCloseClickListener = { backDispatcher?.onBackPressed() },
                        paymentVideoInfo = WithoutVideo,
                        navBarInfo = NavBarInfo(
                            canBack = false,
                            canClose = screenData.isSkippable,
                            tint = Color(getThemeColor(navBarStyle.colorRes).toULong()),
                        ),
                        ctaInfo = null,
                    )
                    ProductsScreenContent(
                        screenState = state,
                        productsOrder = screenData.products.orEmpty(),
                        planBadge = screenData.getActualScreenConfig()?.productTitle,
                    )
                }
            }
        }
    }
}
