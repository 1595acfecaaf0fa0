/*
 * Wraps a billing data-store failure under one fixed message.
 */
package billing3

public class BillingDataStoreException(cause: Exception) : RuntimeException(
    "Billing library's data store corrupted",
    cause
)
