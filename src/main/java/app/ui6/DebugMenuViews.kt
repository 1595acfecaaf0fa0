package app.ui6

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.forms.SettingsItem
import debugmenu.DebugMenuScope
import debugmenu.Screen

/**
 * Runs the section's populate and returns the items it added.
 */
suspend fun buildList(section: Screen, context: Context): List<SettingsItem> {
    val scope = DebugMenuScope()
    section.populate(scope, context)
    return scope.items
}

/**
 * Runs [action] on the view's accessibility node info each time it is initialized.
 */
fun attachAction(view: View, action: (Any?) -> Any?) {
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            action(info)
        }
    })
}

/**
 * The colour a theme attribute resolves to, or null when the theme does not define it.
 */
fun resolveThemeInt(context: Context, attr: Int): Int? {
    val typedValue = TypedValue()
    if (!context.theme.resolveAttribute(attr, typedValue, true)) return null
    return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
}

object ViewUtils2 {
    /**
     * Puts the command's answer on the view, where an automation reading the view finds it.
     */
    fun applyCommand(view: View, text: () -> String) {
        view.contentDescription = text()
    }
}
