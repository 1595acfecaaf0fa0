package debugmenu

import app.forms.SettingsItem

/**
 * Collects the items a section adds while it is populated, in order.
 */
class DebugMenuScope {
    val items = mutableListOf<SettingsItem>()

    fun add(item: SettingsItem) {
        items.add(item)
    }
}
