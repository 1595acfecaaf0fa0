package app.gallatec

// The first-workout promotion's events (BrideLixPromoViewModel.handleEvent).

/** The screen shows (analytics). */
data object ScreenLoad : ProviderApi

/** The plan item, texts and cover load (sent by the view model as it is built). */
data object ContentLoad : ProviderApi

data object Back : ProviderApi

data object Close : ProviderApi

/** The start chip. */
data object Start : ProviderApi

/** The plan card. */
data object Play : ProviderApi

/** The planning flow's button under the chip. */
data object PracticeLater : ProviderApi
