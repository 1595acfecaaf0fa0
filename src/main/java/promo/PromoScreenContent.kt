package promo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.billing.ui.BillingComposables
import app.billing4.PaymentViewModel
import app.onboarding.flow.OnboardingStep

/**
 * The promo paywall (route promo_1, UNLOCK_PROMO): the server's "unlock_promo_2" flow screen drawn
 * as the in-app products paywall over [billingViewModel]; [source] (where the promo was triggered:
 * main, payment or push) goes with its analytics. Close and a purchase leave through the back
 * press, which the route turns into its start destination. [blurred] and [navController] are the
 * route's (BillingRoute) state and controller, which this paywall does not need.
 */
@Composable
fun PromoScreenContent(
    source: String,
    blurred: MutableState<Boolean>,
    billingViewModel: PaymentViewModel,
    navController: NavController,
) {
    BillingComposables.InAppPaywall(OnboardingStep.UNLOCK_PROMO.id, billingViewModel, mapOf("source" to source))
}
