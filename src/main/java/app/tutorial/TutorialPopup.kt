package app.tutorial

/** A step of the player tutorial, under the name the tutorial's popups give it. */
typealias TutorialPopup = Screen
