/*
 * Bridges an Android TextWatcher to a TextInputElement. After every edit, the whole current text,
 * not just the changed range, is passed as a String to the element's onNewValue function.
 */
package app.forms;

import android.text.Editable;
import android.text.TextWatcher;

// Forwards the edited text to the element's callback
public final class TextChangeWatcher implements TextWatcher {
    public final TextInputElement listener;

    public TextChangeWatcher(TextInputElement listener) {
        this.listener = listener;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A null Editable is ignored, so onNewValue is only called with a real string.
        if (editable != null) {
            String editable2 = editable.toString();
            if (editable2 != null) {
                this.listener.onNewValue.invoke(editable2);
            } else {
                return;
            }
        }
    }

    /**
     * This hook and onTextChanged do nothing, so the callback runs once per edit, after the change
     * is applied.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
