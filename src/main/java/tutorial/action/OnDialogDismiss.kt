/*
 * A serializable tutorial event for a dismissed dialog.
 */
package tutorial.action

import kotlinx.serialization.Serializable

@Serializable
internal data object OnDialogDismiss : TutorialEvent()
