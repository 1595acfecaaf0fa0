/*
 * Checks the user's purchases with the sync repository. An empty purchase list only triggers a
 * user-state sync. Otherwise the list is submitted, failures become exceptions, and delayed
 * validations are retried.
 */
package app.billing5

import app.billing3.BillingManager
import purchases.Purchase2 as Purchase
import kotlinx.coroutines.delay
import sync.purchases.PurchaseRepository
import sync.purchases.PurchaseResult
import sync.purchases.PurchaseSyncRepository
import sync.purchases.ValidationError

class PurchaseValidator(
    private val smClient: PurchaseRepository,
    private val billingManager: BillingManager
) {
    suspend fun validatePurchases() {
        val purchases = billingManager.queryAllPurchases()
        if (purchases.isEmpty()) {
            (smClient as PurchaseSyncRepository).syncUserState()
            return
        }

        validateWithRetry(purchases, 0)
    }

    /**
     * Recursive, and callers start at attempt 0. A delay is retried at attempts 0 to 2, so up to
     * four submissions and three 5 s waits happen before it throws.
     */
    suspend fun validateWithRetry(purchases: List<Purchase>, attempt: Int) {
        // The cast throws unless smClient is a PurchaseSyncRepository, and any result that is not
        // a Failure ends without action.
        when (val result = (smClient as PurchaseSyncRepository).submitPurchase(purchases)) {
            is PurchaseResult.Failure -> when (result.error) {
                ValidationError.USER_CONFLICT -> throw UserConflictException()
                ValidationError.OTHER -> throw PurchaseValidationException()
                ValidationError.VALIDATION_DELAY -> {
                    if (attempt < 3) {
                        delay(5000)
                        validateWithRetry(purchases, attempt + 1)
                    } else throw PurchaseValidationException("can't validate purchases after $attempt attempts")
                }
            }
            else -> Unit
        }
    }
}
