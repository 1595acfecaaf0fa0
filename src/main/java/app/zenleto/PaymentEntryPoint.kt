package app.zenleto

import app.billing4.BillingRepository
import onboarding5.Environment2

/** What the payment composables (app.billing.ui2) take from the application graph. */
interface PaymentEntryPoint {
    /** A new billing session over the app's BillingManager and purchase repository. */
    fun createBillingSession(): BillingRepository

    fun createLandingPresenter(): Environment2
}
