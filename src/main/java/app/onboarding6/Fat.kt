package app.onboarding6

/** A legacy screen's "fat" value: the face type it draws, the [BodyShape] keys ("fat", "not_fat"). */
typealias Fat = BodyShape
