package tutorial.action

/**
 * User tapped the back button.
 */
internal data object OnBackPressClick : TutorialEvent()
