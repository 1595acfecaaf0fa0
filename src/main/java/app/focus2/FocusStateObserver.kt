package app.focus2

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

/**
 * Node that calls [listener] whenever the focus state it receives differs from the last one.
 */
internal class FocusStateObserver(var listener: (FocusState) -> Unit) :
    FocusEventModifierNode, Modifier.Node() {

    var focusState: FocusState? = null

    override fun onFocusEvent(focusState: FocusState) {
        // focusState starts null, so the first state always reaches the listener, and equal
        // repeats are dropped.
        if (this.focusState != focusState) {
            this.focusState = focusState
            listener(focusState)
        }
    }
}
