/*
 * Marker interface that groups screen actions under StateEvent; it adds no members.
 */
package course.preview;

import app.mvi.StateEvent;

public interface ScreenAction extends StateEvent {
}
