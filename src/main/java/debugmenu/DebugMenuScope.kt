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

    fun addItem(item: SettingsItem) {
        add(item)
    }

    /** A button that runs [onClick]. */
    fun addAction(title: String, onClick: () -> Unit) {
        button(title, action = onClick)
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

    /** A check box (the labelled form); [description] names it for the command view. */
    fun toggle(label: String, value: Boolean, onCheckedChange: (Boolean) -> Unit, description: String = label) {
        add(CheckboxElement(label, value, onCheckedChange, description = description))
    }

    /** A check box that starts at [getter] and passes each change to [onToggle]. */
    fun toggle(name: String, getter: Boolean, onToggle: (Boolean) -> Unit, description: String = name, id: String = description) {
        add(CheckboxElement(name, getter, onToggle, description = description))
    }

    /** An editable text field (the labelled form). */
    fun textField(label: String, value: String?, onValueChange: (String) -> Unit, maxLength: Int = 50) {
        add(TextInputElement(label, value, maxLength, onValueChange))
    }

    /** A button (the labelled form); [value] is not shown. */
    fun button(label: String, value: String?, onClick: () -> Unit, enabled: Boolean = true) {
        add(ButtonElement(label, onClick))
    }

    /** A button that runs [onClick]. */
    fun item(title: String, onClick: () -> Unit) {
        button(title, action = onClick)
    }

    /** Adds [item] as it is. */
    fun item(item: SettingsItem) {
        add(item)
    }

    /** A button that runs [onClick]. */
    fun action(title: String, onClick: () -> Unit) {
        button(title, action = onClick)
    }

    /** A text field of at most [maxLength] characters whose value is passed to [onSelect]. */
    fun choice(title: String, value: String?, maxLength: Int, onSelect: (String) -> Unit) {
        add(TextInputElement(title, value, maxLength, onSelect))
    }

    /** A "key: value" row showing each value of [flow]. */
    fun flow(title: String, flow: Flow<String?>) {
        flowItem(title, flow)
    }

    /** A "key: value" row showing each value of [flow]. */
    fun label(title: String, flow: Flow<String?>) {
        flowItem(title, flow)
    }

    /** An editable text field whose edits go to [onChanged]. */
    fun text(title: String, value: String?, onChanged: (String) -> Unit) {
        add(TextInputElement(title, value, 50, onChanged))
    }

    /** A "key: value" row. */
    fun info(title: String, value: String?) {
        textItem(title, value)
    }
}
