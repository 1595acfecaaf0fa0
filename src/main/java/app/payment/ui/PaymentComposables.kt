package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.billing.purchase.PaymentScreenState
import app.billing.ui2.rememberPaymentHelper
import app.billing4.PaymentViewModel
import app.onboarding.paywall.ProvideExtendedTheme
import app.onboarding.paywall.rememberPaywallState
import app.onboarding6.PlanBadge
import app.onboarding8.LocalOnboardingViewModel
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.purchase.PurchaseItem
import app.ui.products.PaywallFrame
import onboarding4.Gender
import onboarding4.ScreenData
import units2.MeasurementSystem

/**
 * The onboarding paywall (the PAYWALL step, UNLOCK_V29_C): built like the products paywall
 * (app.ui.products.ProductsScreen) from the same paywall state, with the target weight line and
 * the plan rows (PlanRows.renderProductTier) in its body.
 */
object PaymentComposables {

    /**
     * isInternalFlow (the onboarding run inside the app by an existing user) is the state's
     * isCompact, which the purchase and restore analytics send as is_in_app.
     */
    @Composable
    fun PaymentScreen(
        data: ScreenData,
        isInternalFlow: Boolean,
    ) {
        val viewModel: PaymentViewModel = viewModel(factory = rememberPaymentHelper())
        val onboardingViewModel: onboarding6.OnboardingViewModel = LocalOnboardingViewModel.current ?: androidx.hilt.navigation.compose.hiltViewModel()
        // Reading the collected state makes the screen recompose on each profileFlow emission,
        // which passes the fresh target weight and units to the content.
        val profile by onboardingViewModel
            .profileFlow
            .collectAsState()
        val screenConfig = data.getActualScreenConfig()
        val paymentScreenState = rememberPaywallState(
            screenData = data,
            isMale = profile.gender == Gender.MALE,
            billingViewModel = viewModel,
            onBoardingViewModel = onboardingViewModel,
            isCompact = isInternalFlow,
        )

        ProvideExtendedTheme(
            state = paymentScreenState,
            modifier = Modifier.fillMaxSize(),
        ) {
            PaymentContent(
                state = paymentScreenState,
                // The target weight line shows only where the screen config asks for it.
                targetWeight = profile.targetWeight.takeIf { screenConfig?.showTargetWeight == true },
                units = profile.units,
                productsOrder = data.products.orEmpty(),
                planBadge = screenConfig?.productTitle ?: PlanBadge.BEST_VALUE,
            )
        }
    }

    /**
     * The plan rows in productsOrder (ids outside it first, as ProductList sorts them), each a
     * PlanRows.renderProductTier against the whole list.
     */
    @Composable
    fun planList(
        plans: List<PurchaseItem.SubscriptionItem>,
        selection: PurchaseItem?,
        onSelect: (PurchaseItem.SubscriptionItem) -> Unit,
        productsOrder: List<String>,
        planBadge: PlanBadge?,
        modifier: Modifier = Modifier,
    ) {
        val sortedPlans = remember(plans, productsOrder) {
            plans.sortedWith(ListOrderComparator(productsOrder))
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            sortedPlans.forEach { plan ->
                renderProductTier(
                    product = plan,
                    products = plans,
                    isSelected = selection == plan,
                    onSelect = { onSelect(plan) },
                    modifier = Modifier.weight(1f),
                    planBadgeType = planBadge ?: PlanBadge.BEST_VALUE,
                )
            }
        }
    }
}

/**
 * The paywall body: the nav bar's close action (a close is the state's skip), the title, the
 * target weight in the profile's units when given, the plan rows, then the purchase button (the
 * selected plan) and the restore link; a progress indicator covers the screen while a purchase or
 * a restore runs.
 */
@Composable
fun PaymentContent(
    state: PaymentScreenState,
    targetWeight: Double?,
    units: MeasurementSystem,
    productsOrder: List<String>,
    planBadge: PlanBadge,
    modifier: Modifier = Modifier,
) {
    PaywallFrame(state, Arrangement.Center, purchaseTextWeight = FontWeight.Bold, modifier = modifier) {
        Text(
            text = stringResource(2131887329),
            style = LocalOnBoardingTypography.current.h2,
            color = LocalOnBoardingColors.current.textMainWhite,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        // With no target weight the line is left out; otherwise the weight and the
        // units' weight label fill the format.
        if (targetWeight != null) {
            val unitLabel = stringResource(
                if (units == MeasurementSystem.IMPERIAL) R.string.ix_unit_lb_abbr else R.string.ix_unit_kg_abbr
            )
            Text(
                text = stringResource(2131887008, targetWeight, unitLabel),
                style = LocalOnBoardingTypography.current.body1,
                color = LocalOnBoardingColors.current.textGrayLight,
                textAlign = TextAlign.Center,
            )
        }
        PaymentComposables.planList(
            plans = state.items,
            selection = state.selectedProduct,
            onSelect = state::setSelectedProduct,
            productsOrder = productsOrder,
            planBadge = planBadge,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        )
    }
}
