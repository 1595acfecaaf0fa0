/*
 * Sealed, serializable base of the tutorial events, each a StateEvent.
 */
package tutorial.action

import app.mvi.StateEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class TutorialEvent : StateEvent
