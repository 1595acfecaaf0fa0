/*
 * Checks the key and value fields on submit. Each enabled check requires non-blank text, and null
 * counts as empty. Valid input goes to onSubmit; otherwise a toast names the empty fields. onDone
 * runs in both cases.
 */
package app.ui8

import androidx.compose.runtime.MutableState
import android.content.Context
import app.ui6.showToastMessage

class EntryFormSubmit(
    private val checkKey: Boolean,
    private val checkValue: Boolean,
    private val onSubmit: (String?, String?) -> Unit,
    private val context: Context,
    private val onDone: () -> Unit,
    private val keyState: MutableState<String?>,
    private val valueState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        val keyOk = if (checkKey) keyState.value?.isNotBlank() == true else true
        val valueOk = if (checkValue) valueState.value?.isNotBlank() == true else true

        if (keyOk && valueOk) {
            onSubmit(keyState.value, valueState.value)
        } else {
            // When both checks fail, the message reads "Error: key and value must not be empty";
            // when only the key fails, it reads "Error: key must not be empty".
            val sb = StringBuilder("Error: ")
            if (!keyOk) sb.append("key")
            if (!valueOk) {
                if (!keyOk) sb.append(" and ")
                sb.append("value")
            }
            sb.append(" must not be empty")
            context.showToastMessage(sb.toString())
        }

        onDone()
    }
}
