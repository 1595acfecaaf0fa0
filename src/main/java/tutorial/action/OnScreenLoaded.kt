package tutorial.action

/**
 * Screen was loaded.
 */
internal data object OnScreenLoaded : TutorialEvent()
