package app.billing5

import app.payment.PaymentHelper
import kotlinx.coroutines.delay
import sync.purchases.PurchaseRepository
import sync.purchases.PurchaseSyncRepository

class SyncRetrier(private val smClient: PurchaseRepository) {
    // Tries the sync up to three times, waiting 10 s after every failed attempt.
    suspend fun syncWithRetry(): Boolean {
        repeat(3) {
            // A failed call, or a failed cast of smClient, goes to errorHandler when it is set,
            // then the loop retries.
            runCatching { (smClient as PurchaseSyncRepository).syncUserState() }
                .onFailure { PaymentHelper.errorHandler?.invoke(it) }
                .onSuccess { return true }

            // Also runs after the third failure, so a fully failed sync takes 30 s before
            // returning false.
            delay(10000)
        }
        return false
    }
}
