/*
 * Runs one of several click actions chosen by the integer type: toggling an ExpandableSection,
 * dismissing a DebugMenuDialogFragment's dialog, invoking a ButtonElement's onClick, showing a
 * TextElement's popup, or showing a ListPopupWindow.
 */
package debugmenu

import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import app.screenrecorder.DebugMenuDialogFragment
import app.forms.ButtonElement
import app.forms.TextElement

/**
 * Click listener that runs one of several click actions on [target], selected by [type].
 */
class ClickDispatcher(
    private val target: Any, private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // target is cast to the class matching type, so a mismatched pair throws
        // ClassCastException on click; any code other than 0, 10, 11 or 12 is treated as a
        // ListPopupWindow.
        when (type) {
            0 -> {
                val section = target as ExpandableSection
                // transitionsCallback runs before the visibility flips.
                section.transitionsCallback.invoke()
                val content = section.contentView
                // Only VISIBLE counts as shown, so an INVISIBLE content view becomes VISIBLE.
                content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                section.onStateChanged?.invoke(content.visibility == View.VISIBLE)
                val expanded = content.visibility == View.VISIBLE
                // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, over
                // 200 ms.
                section.arrowImageView.animate().rotation(if (expanded) 180.0f else 0.0f).setDuration(200L).start()
            }
            // Nothing happens when the dialog is null.
            10 -> (target as DebugMenuDialogFragment).dialog?.dismiss()
            11 -> (target as ButtonElement).onClick.invoke()
            12 -> (target as TextElement).popup?.show()
            else -> (target as ListPopupWindow).show()
        }
    }
}
