package app.subscription

/**
 * The subscription screen's state: its status, the details block (collapsed or expanded), the
 * dialog and error shown over it, if any, and whether the confirmation is up.
 */
data class SubscriptionState(
    val status: SubscriptionStatus = SubscriptionStatus.NotStarted,
    val details: Details = Details(),
    val dialog: Any? = null,
    val error: Throwable? = null,
    val showConfirmation: Boolean = false,
) {
    data class Details(
        val text: String = "",
        val isExpanded: Boolean = false,
    )
}
