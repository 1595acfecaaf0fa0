package sync.purchases

/** The answer to sending purchases to the subscription server (PurchaseSyncRepository.submitPurchase). */
sealed class PurchaseResult {
    /** [code] is the HTTP status; [message] the server's error message. */
    data class Failure(
        val message: String?,
        val error: ValidationError,
        val code: Int,
    ) : PurchaseResult()
}

/** The server accepted the purchases. */
object PurchaseSuccess : PurchaseResult()

enum class ValidationError {
    USER_CONFLICT,
    VALIDATION_DELAY,
    OTHER,
}
