package app.onboarding11

/** The manage-subscription link and its payment platform, as the settings row keeps it. */
typealias SubscriptionUrl = app.common.Url
