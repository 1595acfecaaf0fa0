/*
 * Composable helpers that look up PaymentEntryPoint from the application-level Hilt component and
 * build payment objects from it. The lookup runs on every recomposition, but remember keeps the
 * first billing session factory or Environment2 until the call site leaves the composition.
 */
package app.billing.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.billing4.PaymentViewModel
import dagger.hilt.android.EntryPointAccessors
import onboarding5.Environment2
import app.zenleto.PaymentEntryPoint

@Composable
fun rememberPaymentHelper(): PaymentViewModel.PaymentViewModelFactory {
    val entryPoint = EntryPointAccessors.fromApplication(LocalContext.current, PaymentEntryPoint::class.java)

    // remember has no keys, so a new billing session is created only when this call enters the
    // composition again.
    return remember {
        val paymentHelper = entryPoint.createBillingSession()
        PaymentViewModel.PaymentViewModelFactory(paymentHelper)
    }
}

@Composable
fun rememberBillingConfig(): Environment2 {
    val entryPoint = EntryPointAccessors.fromApplication(LocalContext.current, PaymentEntryPoint::class.java)

    return remember {
        entryPoint.createLandingPresenter()
    }
}
