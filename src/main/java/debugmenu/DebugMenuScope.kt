package debugmenu

import app.forms.ButtonElement
import app.forms.CheckboxElement
import app.forms.SettingsItem
import app.forms.TextElement
import app.forms.TextInputElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Collects the items a section adds while it is populated, in order.
 */
class DebugMenuScope {
    val items = mutableListOf<SettingsItem>()

    /** Where the suspending actions of [actionItem] run, on the main thread. */
    private val actionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun add(item: SettingsItem) {
        items.add(item)
    }

    /** A "key: value" row; a null value hides it. */
    fun textItem(key: String, value: String?) {
        add(TextElement(key, flowOf(value)))
    }

    /** A "key: value" row showing each value of [flow]. */
    fun flowItem(key: String, flow: Flow<String?>) {
        add(TextElement(key, flow))
    }

    /** A button that launches [action] on each tap; [value] is not shown. */
    fun actionItem(key: String, value: String?, action: suspend (CoroutineScope) -> Unit) {
        add(ButtonElement(key, { actionScope.launch { action(this) } }))
    }

    /** A button that runs [action]; each value of [flow] is applied to the button. */
    fun button(text: String, flow: Flow<*>? = null, action: () -> Unit) {
        add(ButtonElement(text, action, flow = flow))
    }

    /** A check box that starts at [value] and reports each change. */
    fun toggleItem(key: String, value: Boolean, onValueChange: (Boolean) -> Unit) {
        add(CheckboxElement(key, value, onValueChange))
    }

    /** A check box that starts at [getter] and passes each change to [setter]. */
    fun toggle(name: String, getter: Boolean, setter: (Boolean) -> Unit) {
        add(CheckboxElement(name, getter, setter))
    }

    /** An editable text field of at most [maxLength] characters. */
    fun textField(title: String, value: String?, maxLength: Int = 50, onChanged: (String) -> Unit) {
        add(TextInputElement(title, value, maxLength, onChanged))
    }
}
