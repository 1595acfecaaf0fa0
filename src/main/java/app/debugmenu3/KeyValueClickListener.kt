/*
 * Passes a button tap to the owner's onUpdateAction with the key and value fields' text, read as
 * strings at click time.
 */
package app.debugmenu3

import android.view.View
import android.widget.EditText

class KeyValueClickListener(
    private val owner: RemoteConfigUpdateItem,
    private val keyEditText: EditText,
    private val valueEditText: EditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner) {
            onUpdateAction(keyEditText.text.toString(), valueEditText.text.toString())
        }
    }
}
