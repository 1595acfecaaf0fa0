/*
 * Wraps paywall content in a theme built from the onboarding colors and typography, and gathers
 * everything a payment screen needs into one set of composables. PaywallScreen builds the theme,
 * provides it through LocalExtendedTheme, and hands it to PaywallScaffold.
 * rememberPaywallComposables collects analytics, the user's profile, nav bar settings, and
 * purchase and restore handlers, then passes them all to rememberPaymentScreenComposables. Only
 * the profile comes from a flow, so the user parameters are rebuilt each time a new profile is
 * emitted.
 */
package app.onboarding.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.analytics.ScreenAnalytics
import app.billing.params.UserParams
import app.billing.purchase.NavBarInfo
import app.billing.purchase.PaymentScreenComposables
import app.billing.purchase.PaywallTopBar
import app.billing.purchase.PaywallView
import app.billing.purchase.Purchase
import app.billing.purchase.WithoutVideo
import app.billing.purchase.rememberPaymentScreenComposables
import app.billing.purchase.rememberPurchaseHandler
import app.billing.purchase.rememberRestoreHandler
import app.billing.restore.RestoreListener
import app.billing4.PaymentViewModel
import app.di.compose.entryPoint
import onboarding4.ScreenData
import app.onboarding6.PaymentNavBarStyle
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.gender.Gender
import app.zenleto.AppEntryPoint
import app.ui.compose.colorFromRes
import app.ui.compose.rememberAnalytics

@Composable
fun PaywallScreen(
        state: PaywallView,
        modifier: Modifier = Modifier,
        topBar: @Composable () -> Unit = { PaywallTopBar(state) },
        content: @Composable () -> Unit,
    ) {
        val colors = LocalOnBoardingColors.current
        // The body style takes the onBackground color, so body text contrasts with the background
        // color it is paired with.
        val extendedTheme = rememberExtendedTheme(
            colors.background,
            LocalOnBoardingTypography.current.body.copy(color = colors.onBackground),
        )
        // The same theme object is given directly to PaywallScaffold and provided to the
        // composition, so nested composables that read LocalExtendedTheme see the same values.
        CompositionLocalProvider(LocalExtendedTheme provides extendedTheme) {
            PaywallScaffold(extendedTheme, state, modifier, topBar, content)
        }
    }

@Composable
fun rememberPaywallComposables(
        screenData: ScreenData,
        onClose: () -> Unit,
        onPurchaseSuccess: (Purchase) -> Unit,
        onRestoreConflict: () -> Unit,
        viewModel: PaymentViewModel?,
        isBackVisible: Boolean,
        analyticsParams: Map<String, Any>? = null,
        paywallSource: String?,
    ): PaymentScreenComposables {
        // The nav bar style and the video source are fixed here and are not taken from the
        // parameters.
        val navBarStyle = PaymentNavBarStyle.DEFAULT
        val videoSource = WithoutVideo
        val analytics = rememberAnalytics()
        val entryPoint = entryPoint(LocalContext.current, AppEntryPoint::class.java)
        // The repository is fetched once and kept across recompositions, even though the entry
        // point is looked up again on each pass.
        val userRepository = remember { entryPoint.userRepository() }
        // The profile is null until the flow first emits, and userParams stays null until then.
        val profile by userRepository.observeProfile().collectAsState(initial = null)
        // Keyed only on the screen id, so passing new analyticsParams for the same screen keeps
        // the earlier ScreenAnalytics.
        val screenAnalytics = remember(screenData.id) {
            ScreenAnalytics(analytics, screenData.id, analyticsParams ?: emptyMap())
        }
        val navBarColor = colorFromRes(navBarStyle.colorRes)
        val navBarInfo = NavBarInfo(isBackVisible, screenData.showCloseButton, navBarColor)
        // The adapter drops the handler's second argument and forwards only the purchase. It is
        // rebuilt only when a different onPurchaseSuccess instance arrives.
        val purchaseHandler = rememberPurchaseHandler(
            remember(onPurchaseSuccess) { { purchase, _ -> onPurchaseSuccess(purchase) } }
        )
        // The listener has an empty body, so restore callbacks that reach it have no effect here.
        val restoreListener = remember { RestoreListener { } }
        val restoreHandler = rememberRestoreHandler(
            restoreListener,
            remember(onRestoreConflict) { { _, _ -> onRestoreConflict() } },
        )
        val userParams = remember(profile) {
            profile?.let { current ->
                // Genders other than male or "other", and a missing one, count as female
                val gender = when (current.gender) {
                    Gender.MALE -> UserParams.Gender.MALE
                    Gender.OTHER -> UserParams.Gender.OTHER
                    else -> UserParams.Gender.FEMALE
                }
                // A missing age or weight becomes zero. For example, no age and a weight of 62
                // give UserParams(gender, 0, 62.0f).
                UserParams(gender, current.age ?: 0, current.weight?.toFloat() ?: 0.0f)
            }
        }
        return rememberPaymentScreenComposables(
            viewModel,
            screenAnalytics,
            screenData,
            true,
            null,
            purchaseHandler,
            restoreHandler,
            onClose,
            videoSource,
            navBarInfo,
            paywallSource,
            userParams,
        )
    }
