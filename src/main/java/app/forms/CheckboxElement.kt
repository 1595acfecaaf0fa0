/*
 * Supplies a settings checkbox that can be toggled from the view built by createView or through
 * execute with a string argument; both routes pass the new state to onChecked, while fetchValues
 * reports only the state given at construction.
 */
package app.forms

import android.content.Context
import android.widget.CheckBox as CheckBoxView
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui6.resolveThemeInt

class CheckboxElement(
    private val text: String,
    private val checked: Boolean,
    private val onChecked: (Boolean) -> Unit,
    override val id: String = text.toElementId(),
    override val description: String = text,
) : SettingsItem {
    override fun createView(context: Context, scope: LifecycleCoroutineScope) =
        CheckBoxView(context).apply {
            this.text = this@CheckboxElement.text
            isChecked = checked
            resolveThemeInt(context, android.R.attr.textColorPrimary)?.let { setTextColor(it) }
            setOnCheckedChangeListener { _, b -> onChecked(b) }
        }
    /**
     * Only the first key is read, and toBooleanStrictOrNull accepts exactly "true" or "false", so
     * "True", "1" or an empty key list all throw IllegalStateException.
     */
    override fun execute(vararg keys: String) {
        val code = keys.firstOrNull()
        val value = code?.toBooleanStrictOrNull()

        if (value != null) {
            onChecked(value)
        } else {
            throw IllegalStateException("element $id require one argument with value true or false")
        }
    }
    override suspend fun fetchValues(vararg keys: String) = checked.toString()
}
