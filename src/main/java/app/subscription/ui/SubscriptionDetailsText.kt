package app.subscription.ui

import app.subscription.SubscriptionState

/** The details as shown: the whole text when expanded, else its first line. */
fun formatDetails(details: SubscriptionState.Details): String =
    if (details.isExpanded) details.text else details.text.lineSequence().first()
