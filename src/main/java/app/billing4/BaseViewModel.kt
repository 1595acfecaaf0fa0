package app.billing4

/** The paying screens' base view model under the name app.guides.payment's callers use. */
typealias BaseViewModel = viewmodel.CoroutineViewModel
