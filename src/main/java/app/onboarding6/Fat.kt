package app.onboarding6

/** A legacy screen's "fat" value: the plan badge it shows, the [PlanBadge] keys. */
typealias Fat = PlanBadge
