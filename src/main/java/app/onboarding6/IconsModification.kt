package app.onboarding6

/** A legacy screen's option art ("icons"): illustrations or emoji, the [ArtStyle] keys. */
typealias IconsModification = ArtStyle
