package app.billing4

/** The listener the billing flow collectors hand product, purchase and restore results to. */
interface PurchaseCallbacks : ScopedViewModel
