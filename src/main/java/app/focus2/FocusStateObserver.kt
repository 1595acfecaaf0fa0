package app.focus2

import modifier.ModifierNodeBase

/**
 * Node that calls [listener] whenever the focus state it receives differs from the last one.
 */
internal class FocusStateObserver(var listener: (FocusStatus) -> Unit) :
    FocusStateChangeListener, ModifierNodeBase() {

    var focusState: FocusStatusImpl? = null

    override fun onFocusStateChanged(focusState: FocusStatusImpl) {
        // focusState starts null, so the first state always reaches the listener, and equal
        // repeats are dropped.
        if (this.focusState != focusState) {
            this.focusState = focusState
            listener(focusState)
        }
    }
}
