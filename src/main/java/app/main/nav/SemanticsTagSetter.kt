/*
 * Semantics block: with a non-null tag, it sets the fixed test tag and uses the tag as the content
 * description; with null, it sets nothing.
 */
package app.main.nav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class SemanticsTagSetter : Function1<SemanticsPropertyReceiver, Unit> {

    private val tag: String?

    constructor(tag: String?) {
        this.tag = tag
    }

    override operator fun invoke(properties: SemanticsPropertyReceiver) {
        if (tag != null) {
            properties.testTag = "bottom_sheet_root"
            properties.contentDescription = tag
        }
    }
}
