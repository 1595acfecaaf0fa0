package billing

/**
 * A Play Billing call that answered a result code other than OK, with the result's debug message.
 */
class BillingResultException(
    override val resultCode: Int,
    override val debugMessage: String,
) : BillingException(
    message = "Billing finished with the result code: $resultCode. Debug message: $debugMessage",
)
