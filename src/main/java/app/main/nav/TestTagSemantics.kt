/*
 * A semantics block that, when given a non-null tag, marks the node with a fixed test tag and uses
 * the given tag as its content description.
 */
package app.main.nav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class TestTagSemantics(
    private val testTag: String?
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        if (testTag != null) {
            it.testTag = "bottom_sheet_root"
            it.contentDescription = testTag
        }
    }
}
