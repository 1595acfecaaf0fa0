/*
 * Unchecked app exception for failed purchase validation, with an optional message and cause.
 */
package app.billing5

class PurchaseValidationException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : AppException()
