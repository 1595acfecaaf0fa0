package tutorial.action

import kotlinx.serialization.Serializable

/**
 * User tapped "No thanks" in the dialog.
 */
@Serializable
internal data object OnNoThanksDialogClick : TutorialEvent()
