package app.main.nav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Marks the bottom sheet root and describes it with the given tag, if there is one.
 */
internal val SheetRootTagSemantics: (String?) -> SemanticsPropertyReceiver.() -> Unit = { tag ->
    {
        // A null tag sets nothing, so the root gets neither a test tag nor a description.
        if (tag != null) {
            testTag = "bottom_sheet_root"
            contentDescription = tag
        }
    }
}
