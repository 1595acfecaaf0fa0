/*
 * Builds the paywall products screen. ProductsScreen gets the payment view model and an onboarding
 * view model, collects the profile to read its gender and builds the paywall state. It then
 * renders ScreenContent inside a non-cancelable DialogProvider, and ScreenContent wraps
 * ProductsContent in the extended theme with the product order and plan badge. ProductList is a
 * separate row that sorts products by an ordering list and gives each selector an equal share of
 * the width.
 */
package app.ui.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.purchase.PaymentScreenState
import app.purchase.PurchaseItem
import app.billing4.PaymentViewModel
import app.dialog.DialogProvider
import app.onboarding.paywall.ProvideExtendedTheme
import app.onboarding.paywall.rememberPaywallState
import app.onboarding6.PlanBadge
import app.billing.ui2.rememberPaymentHelper
import app.onboarding8.LocalOnboardingViewModel
import onboarding4.Gender
import onboarding4.ScreenData

@Composable
fun ProductList(
    products: List<PurchaseItem.SubscriptionItem>,
    selectedProduct: PurchaseItem?,
    onSelect: (PurchaseItem.SubscriptionItem) -> Unit,
    productsOrder: List<String>,
    planBadge: PlanBadge?,
    modifier: Modifier = Modifier,
) {
    // The sorted list is remembered and recomputed only when products or productsOrder change, not
    // on every recomposition.
    val sortedProducts = remember(products, productsOrder) {
        products.sortedWith(
            ByListOrderComparator(productsOrder),
        )
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        sortedProducts.forEach { product ->
            val isSelected = selectedProduct == product
            val onClick = { onSelect(product) }
            // Each selector receives the full unsorted products list rather than sortedProducts.
            // weight(1f) makes all cards split the row width equally, and a null planBadge falls
            // back to BEST_VALUE.
            ProductSelector(
                product = product,
                products = products,
                isSelected = isSelected,
                onSelect = onClick,
                badge = planBadge ?: PlanBadge.BEST_VALUE,
                modifier = Modifier
                    .weight(1f),
            )
        }
    }
}

@Composable
fun ProductsScreen(
    screenData: ScreenData,
    isButtonArranged: Boolean,
) {
    val viewModel: PaymentViewModel = viewModel(factory = rememberPaymentHelper())
    // The onboarding view model from LocalOnboardingViewModel is used when present, and a Hilt
    // view model is obtained only when that value is null.
    val onboardingViewModel: onboarding6.OnboardingViewModel = LocalOnboardingViewModel.current ?: androidx.hilt.navigation.compose.hiltViewModel()
    val profile by onboardingViewModel
        .profileFlow
        .collectAsState()
    val screenConfig = screenData.getActualScreenConfig()
    // isMale is true only for Gender.MALE, so every other gender value gives false;
    // isButtonArranged is passed on as the compact flag.
    val paymentScreenState = rememberPaywallState(
        screenData = screenData,
        isMale = profile.gender == Gender.MALE,
        billingViewModel = viewModel,
        onBoardingViewModel = onboardingViewModel,
        isCompact = isButtonArranged,
    )

    // A null product list in the screen data becomes an empty order list, and the badge is
    // productTitle of the actual screen config, or null when there is no config.
    DialogProvider(isCancelable = false) {
        ScreenContent(
            screenState = paymentScreenState,
            productsOrder = screenData.products.orEmpty(),
            planBadge = screenConfig?.productTitle,
        )
    }
}

@Composable
fun ScreenContent(
    screenState: PaymentScreenState,
    productsOrder: List<String>,
    planBadge: PlanBadge?,
    modifier: Modifier = Modifier,
) {
    ProvideExtendedTheme(
        state = screenState,
        modifier = modifier.fillMaxSize(),
    ) {
        ProductsContent(
            screenState = screenState,
            productsOrder = productsOrder,
            planBadge = planBadge,
        )
    }
}
