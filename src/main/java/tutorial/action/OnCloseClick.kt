package tutorial.action

/**
 * User tapped the close button.
 */
internal data object OnCloseClick : TutorialEvent()
