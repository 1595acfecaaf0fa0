package tutorial.action

/**
 * User tapped "No thanks".
 */
internal data object OnNoThanksClick : TutorialEvent()
