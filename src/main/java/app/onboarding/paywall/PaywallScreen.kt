package app.onboarding.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.purchase.PaymentScreenState
import app.ui.products.PaywallFrame

/**
 * A paywall with a [header] and a [content] slot above the purchase and restore buttons, in the
 * paywalls' frame (close action, purchase, restore, progress).
 */
@Composable
fun PaywallScreen(
    state: PaymentScreenState,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    PaywallFrame(state, Arrangement.spacedBy(24.dp), purchaseTextWeight = null, modifier = modifier) {
        header()
        content()
    }
}
