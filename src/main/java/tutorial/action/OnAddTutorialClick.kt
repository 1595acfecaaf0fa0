package tutorial.action

/**
 * User tapped the "Add tutorial" action.
 */
internal data object OnAddTutorialClick : TutorialEvent()
