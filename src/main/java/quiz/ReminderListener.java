/*
 * Marker interface with no members of its own; its implementers count as StateEvent values.
 */
package quiz;

import app.mvi.StateEvent;

public interface ReminderListener extends StateEvent {
}
