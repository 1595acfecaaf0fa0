/*
 * A marker type that adds no members beyond StateEvent.
 */
package app.dates;

import app.mvi.StateEvent;

public interface Pickable extends StateEvent {
}
