package tutorial.action

import kotlinx.serialization.Serializable

/**
 * User tapped "Add tutorial" in the dialog.
 */
@Serializable
internal data object OnAddTutorialDialogClick : TutorialEvent()
