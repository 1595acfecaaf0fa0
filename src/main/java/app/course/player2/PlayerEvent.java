/*
 * Marker subtype of StateEvent that the player event classes implement.
 */
package app.course.player2;

import app.mvi.StateEvent;

public interface PlayerEvent extends StateEvent {
}
