package purchases

/** The outcome of one Play purchase flow (BillingRepository.launchPurchaseFlow). */
sealed class PurchaseEvent

/** The flow ended without a matching purchase; [responseCode] is Play's response code, null when the flow failed before Play answered. */
data class ErrorResult(val responseCode: Int?) : PurchaseEvent()

/** The product was bought; [purchase] is its store record (PurchaseData or SubscriptionPurchase). */
data class PurchaseSuccess(val purchase: Any) : PurchaseEvent()
