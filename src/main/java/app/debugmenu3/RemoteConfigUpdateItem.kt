/*
 * Provides a debug settings entry that updates a remote config value. execute takes the key and
 * new value from code, and the view built by createView has a button that sends the two EditTexts'
 * text; both paths end in the same onUpdateAction lambda. fetchValues reads a single key through
 * the suspending readValue.
 */
package app.debugmenu3

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.util2.dpToPx
import app.forms.SettingsItem
import app.ui6.resolveThemeInt
import app.ui6.setViewMargins

class RemoteConfigUpdateItem(
    val onUpdateAction: (key: String, value: String) -> Unit,
    val readValue: suspend (key: String) -> String
) : SettingsItem {

    override val id = "update_remote_config_value"

    override val description = "update remote config value"

    /**
     * Exactly two arguments are required, else IllegalArgumentException is thrown with a message
     * about dotted keys such as body.text, and nothing is forwarded.
     */
    override fun execute(vararg args: String) {
        require(args.size == 2) {
            "Caused by element $id: You must provide 2 arguments: first is key, second is a new value for $description. " +
                    "Note: you can update embedded values using `.` as key-delimiter. " +
                    "For example to update `text` in the following json\n" +
                    "{\n" +
                    "    \"body\": {\n" +
                    "        \"text\": \"some_text\"\n" +
                    "    }\n" +
                    "}\n" +
                    "you should pass `body.text` as key"
        }
        onUpdateAction(args[0], args[1])
    }

    /**
     * Exactly one key is required, else IllegalArgumentException is thrown; the result is whatever
     * string readValue returns.
     */
    override suspend fun fetchValues(vararg args: String) = args.run {
        require(size == 1) { "You must specify the key of the field you want to read" }
        readValue(get(0))
    }

    override fun createView(context: Context, scope: LifecycleCoroutineScope) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val title = TextView(context).apply {
            // The title takes the theme's textColorPrimary only when it resolves; otherwise it
            // keeps the default color.
            resolveThemeInt(context, android.R.attr.textColorPrimary)?.let { color ->
                setTextColor(color.toInt())
            }
            text = "Updating remote config value"
        }
        // Both EditTexts share these params, and with weight 1 each they split the row's leftover
        // width equally.
        val editTextLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { it.weight = 1f }
        val keyEditText = EditText(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            minWidth = 56f.dpToPx().toInt()
            hint = "key"
        }
        val valueEditText = EditText(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            minWidth = 56f.dpToPx().toInt()
            hint = "value"
        }
        val editTextContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setVerticalGravity(Gravity.CENTER_VERTICAL)
            addView(keyEditText, editTextLayoutParams)
            addView(valueEditText, editTextLayoutParams)
        }
        valueEditText.setViewMargins(8f.dpToPx().toInt())
        val actionButton = Button(context).apply {
            text = "update value"
            // The listener reads the fields when tapped, so text typed after the view is built is
            // what gets sent.
            setOnClickListener(KeyValueClickListener(this@RemoteConfigUpdateItem, keyEditText, valueEditText))
        }
        addView(title)
        addView(editTextContainer)
        addView(actionButton, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

}
