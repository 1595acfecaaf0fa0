/*
 * Forwards an Android Lifecycle event to the player as a PlayerEvent.
 */
package app.course.player2

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event): PlayerEvent
