/*
 * Records which button closed the sheet, paired with its result key; Nothing marks a close without
 * any button click.
 */
package dialog.bottomsheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.core_ui.widgets.dialogs.GeneralBottomSheetDialog.Result")
data class BottomSheetResult(val key: String, val buttonClick: ResultButton) {
    @SerialName("com.bralerio.core_ui.widgets.dialogs.GeneralBottomSheetDialog.Result.Button")
    enum class ResultButton { Primary,Secondary, Nothing }
}
