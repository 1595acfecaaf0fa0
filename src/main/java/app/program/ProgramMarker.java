/*
 * Marker type that adds no members to StateEvent, so implementing it only tags a StateEvent.
 */
package app.program;

import app.mvi.StateEvent;

public interface ProgramMarker extends StateEvent {
}
