package app.billing4

/** The paying screen's view model as the billing collectors receive it; each handler casts it to the model it serves. */
interface ScopedViewModel
