/*
 * Semantics block that, when a tag is given, marks the node with the test tag bottom_sheet_root
 * and describes it with that tag.
 */
package app.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

public class SemanticsTagSheetRoot(
    private val tag: String?
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val t = tag
        // Nothing is written when the tag is null.
        if (t != null) {
            receiver.testTag = "bottom_sheet_root"
            receiver.contentDescription = t
        }
    }

}
