package app.subscription

/** Where the subscription's flow stands; a fresh screen has not started it. */
sealed interface SubscriptionStatus {
    data object NotStarted : SubscriptionStatus
}
