package app.user.restore

/** The answer to restoring purchases on the subscription server (PurchaseSyncRepository.processPurchases). */
sealed class PurchaseUpdateResult {
    /** Tokens of the user the purchases belong to, when the server hands over that session. */
    data class Success(
        val accessToken: String?,
        val refreshToken: String?,
    ) : PurchaseUpdateResult()

    data class Failure(
        val error: String?,
        val reason: UserConflictReason,
    ) : PurchaseUpdateResult()
}
