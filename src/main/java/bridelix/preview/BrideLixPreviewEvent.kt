/*
 * Events for the preview screen; only Init carries data, the preview arguments.
 */
package bridelix.preview

import app.mvi.StateEvent
import app.training.WbPreviewArguments

sealed class BrideLixPreviewEvent : StateEvent {
    data class Init(
        val arguments: WbPreviewArguments,
    ) : BrideLixPreviewEvent()
}
