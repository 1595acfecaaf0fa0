package app.onboarding6

/** A legacy screen's title override ("title_modification"): a key and its title string. */
typealias TitleModification = OccasionModification.Title
