package app.onboarding6

/** A legacy screen's product title badge ("product_title"): the [PlanBadge] keys. */
typealias ProductTitle = PlanBadge
