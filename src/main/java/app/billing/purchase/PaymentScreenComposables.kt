/*
 * Builds the payment screen state inside composition, along with the holders for its purchase and
 * restore callbacks. Each holder gets State wrappers from rememberUpdatedState and is remembered
 * once, so the same holder keeps calling the newest lambdas. rememberPaymentScreen passes both
 * holders into the state, then starts billing collection and logs the screen load in two
 * LaunchedEffects.
 */
package app.billing.purchase

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.analytics.unlock.UnlockAnalytics
import app.billing4.PaymentViewModel
import app.ui6.showToastResource
import app.user.restore.UserConflictReason
import app.user.restore.UserRestoreMode
import onboarding.ui2.CtaInfo
import onboarding4.ScreenData
import purchases.Purchase2

/**
 * Compose-local factories for the payment screen state and its purchase and restore callbacks.
 */
@Composable
fun rememberPaymentScreen(
    viewModel: PaymentViewModel,
    analyticsTracker: UnlockAnalytics,
    paymentScreenData: ScreenData,
    isCompact: Boolean,
    arpuActionType: String?,
    purchaseCallback: PurchaseCallbackHolder,
    restorePurchasesCallback: RestoreCallbackHolder = rememberRestoreCallback(null) { result ->
        when (result) {
            // The default restore handler settles a user conflict by restoring the old user, and
            // shows a toast from a string resource for the other two reasons.
            UserConflictReason.USER_CONFLICT -> viewModel.resolveConflict(UserRestoreMode.RESTORE_OLD_USER)
            UserConflictReason.NO_PURCHASES -> showToastResource(2131887007)
            UserConflictReason.OTHER -> showToastResource(2131887006)
        }
    },
    onCloseClickListener: () -> Unit,
    paymentVideoInfo: VideoSource,
    navBarInfo: NavBarInfo,
    screenId: String? = null,
    ctaInfo: CtaInfo?,
): PaymentScreenState {
    val context = LocalContext.current
    // The state keeps a fixed lambda that reads this wrapper, so a new close listener takes effect
    // without rebuilding the state.
    val currentOnClose = rememberUpdatedState(onCloseClickListener)

    // Only these six keys rebuild the state. A new viewModel, tracker, callback holder or context
    // on its own keeps the old state.
    val state = remember(
        paymentScreenData, isCompact, paymentVideoInfo, navBarInfo,
        screenId, ctaInfo,
    ) {
        PaymentScreenState(
            viewModel = viewModel,
            analyticsTracker = analyticsTracker,
            paymentScreenData = paymentScreenData,
            isCompact = isCompact,
            purchaseCallback = purchaseCallback,
            restorePurchasesCallback = restorePurchasesCallback,
            context = context,
            onCloseClickListener = { currentOnClose.value() },
            paymentVideoInfo = if (paymentVideoInfo is VideoSource.WithVideo && paymentScreenData.version == 0) {
                VideoSource.WithVideo(null, paymentVideoInfo.defaultVideoRes)
            } else {
                paymentVideoInfo
            },
            navBarInfo = navBarInfo,
            screenId = screenId,
            ctaInfo = ctaInfo,
        )
    }

    // Initialize billing and load products when screen appears
    LaunchedEffect(state) {
        // Keyed on state, so a rebuilt state cancels the old collectors and launches new ones.
        state.launchBillingUpdates(this)
    }

    // Runs again whenever any of these three keys changes, separately from state rebuilds.
    LaunchedEffect(analyticsTracker, arpuActionType, isCompact) {
        analyticsTracker.logScreenLoad(arpuActionType, isCompact)
    }

    return state
}

@Composable
fun rememberPurchaseCallback(
    onPurchaseSuccess: Context.(Any) -> Unit,
): PurchaseCallbackHolder {
    val onPurchaseError = remember<Context.(Int) -> Unit> { {} }
    val currentOnPurchaseSuccess = rememberUpdatedState(onPurchaseSuccess)
    val currentOnPurchaseError = rememberUpdatedState(onPurchaseError)
    val context = LocalContext.current
    // The holder stores the State objects rather than their values, so it never needs to be
    // recreated when the lambdas change.
    return remember {
        PurchaseCallbackHolder(currentOnPurchaseError, context, currentOnPurchaseSuccess)
    }
}

@Composable
fun rememberRestoreCallback(
    onRestoreEvent: (Context.(Boolean, List<Purchase2>) -> Unit)?,
    onRestoreResult: Context.(UserConflictReason) -> Unit,
): RestoreCallbackHolder {
    val currentOnRestoreEvent = rememberUpdatedState(onRestoreEvent)
    val currentOnRestoreResult = rememberUpdatedState(onRestoreResult)
    val context = LocalContext.current
    return remember {
        RestoreCallbackHolder(currentOnRestoreResult, context, currentOnRestoreEvent)
    }
}
