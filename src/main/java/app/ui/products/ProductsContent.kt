package app.ui.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.billing.purchase.PaymentScreenState
import app.onboarding6.PlanBadge
import app.onboarding9.LocalOnBoardingTypography

/**
 * The products paywall (the INTRO step, ProductsScreen): the nav bar's close action (NavBarInfo
 * canClose, tinted; a close is the state's skip), the centred title and the plan row over the
 * state's subscriptions (app.ui2.ScreenContent kind 8), then the purchase button (the selected
 * plan) and the restore link, as PaywallScreenContent binds them; a progress indicator covers the
 * screen while a purchase or a restore runs.
 */
@Composable
fun ProductsContent(
    screenState: PaymentScreenState,
    productsOrder: List<String>,
    planBadge: PlanBadge?,
    modifier: Modifier = Modifier,
) {
    PaywallFrame(screenState, Arrangement.spacedBy(24.dp), purchaseTextWeight = null, modifier = modifier) {
        Text(
            text = stringResource(2131887329),
            style = LocalOnBoardingTypography.current.h2.copy(fontWeight = FontWeight.Medium),
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        ProductList(
            products = screenState.items,
            selectedProduct = screenState.selectedProduct,
            onSelect = screenState::setSelectedProduct,
            productsOrder = productsOrder,
            planBadge = planBadge,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The paywalls' frame: the nav bar's close action (canClose, tinted; a close is the state's skip),
 * [content] in the middle, then the purchase button (the selected plan) and the restore link, as
 * PaywallScreenContent binds them; a progress indicator covers the screen while a purchase or a
 * restore runs.
 */
@Composable
fun PaywallFrame(
    state: PaymentScreenState,
    contentArrangement: Arrangement.Vertical,
    purchaseTextWeight: FontWeight?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val navBarInfo = state.purchaseOption
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Row(modifier = Modifier.fillMaxWidth().height(56.dp), horizontalArrangement = Arrangement.End) {
                if (navBarInfo.canClose) {
                    IconButton(onClick = state::refresh) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.paywall_close), tint = navBarInfo.tint)
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = contentArrangement,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = content,
            )
            Button(
                onClick = state::dismiss,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).height(60.dp),
            ) {
                Text(stringResource(2131886990), fontWeight = purchaseTextWeight)
            }
            TextButton(
                onClick = state::showLoading,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            ) {
                Text(stringResource(2131887805), style = LocalOnBoardingTypography.current.caption1)
            }
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
