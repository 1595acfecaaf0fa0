/*
 * Unchecked base for billing errors, carrying a nullable result code and debug text.
 */
package billing

abstract class BillingException(message: String) : RuntimeException(message) {
    abstract val resultCode: Int?
    abstract val debugMessage: String
}
