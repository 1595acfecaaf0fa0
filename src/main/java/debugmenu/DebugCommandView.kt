package debugmenu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * A view that receives debug commands through accessibility.
 *
 * The view is exposed under the `debug_command_receiver` resource name and supports the
 * "set text" accessibility action. Any non-blank text set this way is sent as a broadcast
 * with the debug action and the text in the "command" extra.
 */
class DebugCommandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * The command reaches receivers through a broadcast with this action and the command under
     * this extra key.
     */
    private companion object {
        const val VIEW_ID = "debug_command_receiver"
        const val INTENT_ACTION = "tech.torravel.debug_menu.debug_action"
        const val INTENT_EXTRA_COMMAND = "command"
    }

    init {
        setBackgroundColor(Color.RED)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        // The base node info is filled first, so the ID and set-text action are added on top of
        // the defaults.
        super.onInitializeAccessibilityNodeInfo(info)
        // Set the view ID for accessibility purposes
        info?.viewIdResourceName = VIEW_ID
        // Add support for setting text action
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_TEXT)
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        super.performAccessibilityAction(action, arguments)
        if (action == AccessibilityNodeInfo.ACTION_SET_TEXT) {
            // Handle the text setting action
            val commandText = arguments?.getString(
                AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE
            )
            // Null, empty or whitespace-only text sends no broadcast.
            if (!commandText.isNullOrBlank()) {
                // The intent sets only an action and one extra; no package or component is named.
                val intent = Intent(INTENT_ACTION)
                intent.putExtra(INTENT_EXTRA_COMMAND, commandText)
                context.sendBroadcast(intent)
            }
        }
        // Every action counts as handled, including actions other than set text and blank text
        // that sent nothing.
        return true
    }
}
