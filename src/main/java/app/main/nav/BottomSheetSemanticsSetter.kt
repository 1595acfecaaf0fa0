/*
 * Semantics block that sets a fixed content description and the given test tag, and leaves the
 * receiver untouched when tag is null.
 */
package app.main.nav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class BottomSheetSemanticsSetter(private val tag: String?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (tag != null) {
            receiver.contentDescription = "bottom_sheet_root"
            receiver.testTag = tag
        }
    }
}
