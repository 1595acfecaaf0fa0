/*
 * Carries the sheet's texts and an optional result key; the primary label defaults to the ok
 * string, and no second button is given when it is null.
 */
package dialog.bottomsheet

import app.R
import app.ui.strings.ResourceString
import app.ui.strings.UiText

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.core_ui.widgets.dialogs.GeneralBottomSheetDialog.Data")
data class BottomSheetData(val title: UiText, val message: UiText, val button: UiText = ResourceString(R.string.ok), val secondaryButton: UiText? = null, val resultKey: String? = null)
