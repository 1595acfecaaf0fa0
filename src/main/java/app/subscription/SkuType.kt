package app.subscription

/** The store's product types, by the type string Play Billing queries them with. */
enum class SkuType(val productType: String) {
    SUBS("subs"),
    INAPP("inapp"),
}
