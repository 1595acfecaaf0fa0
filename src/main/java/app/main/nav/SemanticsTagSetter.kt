package app.main.nav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsTagSetter : Function1<SemanticsPropertyReceiver, Unit> {

    private val tag: String?

    constructor(tag: String?) {
        this.tag = tag
    }

    override operator fun invoke(properties: SemanticsPropertyReceiver) {
        // A null tag leaves the semantics untouched. The fixed root marker is set only together
        // with a tag.
        if (tag != null) {
            Q0.y_2.i(properties, "bottom_sheet_root")
            Q0.y_2.e(properties, tag)
        }
    }
}
