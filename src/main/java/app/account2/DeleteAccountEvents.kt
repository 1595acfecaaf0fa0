package app.account2

// The delete account screen's events (DeleteAccountViewModel.handleEvent, NavigationEventInvoker)
// and its effect of opening the store's subscriptions page.

/** The screen was shown (tracked as the screen's load event). */
data object LoadScreenAction : NavigationHost

/** The user chose to cancel the subscription first. */
data object CancelSubscriptionAction : NavigationHost

/** The user chose to delete the account: the confirmation dialog opens. */
data object DeleteAccountAction : NavigationHost

/** The confirmation dialog was dismissed. */
data object DismissDialogAction : NavigationHost

/** The user confirmed the deletion in the dialog. */
data object ConfirmDeleteAccount : NavigationHost

/** The user closed the screen (back or the toolbar's icon). */
data object CloseScreenAction : NavigationHost

/** Opens the store's subscriptions page. */
data object OpenSubscriptionsAction : NavigationEventSink
