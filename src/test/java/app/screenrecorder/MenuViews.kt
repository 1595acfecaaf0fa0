package app.screenrecorder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Every view of the debug menu's window. */
internal fun DebugMenuDialogFragment.views(): List<View> = app.viewTree(dialog!!.window!!.decorView)

/** The shown view of the debug menu's window whose text is [label] (a switch, a field's title, a button). */
internal fun DebugMenuDialogFragment.shown(label: String): TextView {
    return views().filterIsInstance<TextView>().first { it.text?.toString() == label && it.isShown }
}

/** The text field beside the title [label] of a menu row. */
internal fun DebugMenuDialogFragment.field(label: String): TextView =
    (shown(label).parent as ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt).filterIsInstance<android.widget.EditText>().first() }

/** The menu's text field whose hint is [hint]. */
internal fun DebugMenuDialogFragment.hinted(hint: String): TextView {
    return views().filterIsInstance<android.widget.EditText>().first { it.hint?.toString() == hint && it.isShown }
}

/** The menu's button [label] (a section may be titled as its button). */
internal fun DebugMenuDialogFragment.button(label: String): android.widget.Button {
    return views().filterIsInstance<android.widget.Button>().first { it.text?.toString() == label && it.isShown }
}
