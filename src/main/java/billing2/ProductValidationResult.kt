/*
 * Holds the subscription and in-app product IDs that passed validation, plus an overall validity
 * flag.
 */
package billing2

data class ProductValidationResult(
    val validSubscriptionIds: Set<String>,
   val validInAppProductIds: Set<String>,
   val isValid: Boolean
)
