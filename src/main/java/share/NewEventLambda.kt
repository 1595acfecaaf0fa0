/*
 * A no-argument callback that sends ScreenEvent.New to onNewEvent when kind is 0, and
 * ScreenEvent.FilterChanged for any other kind.
 */
package share

import app.ui.ScreenEvent

class NewEventLambda(
    private val onNewEvent: (Any?) -> Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            onNewEvent(ScreenEvent.New)
        } else {
            onNewEvent(ScreenEvent.FilterChanged)
        }
    }
}
