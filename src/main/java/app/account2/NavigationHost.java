/*
 * Marker type that adds no members to StateEvent, so every implementer is a StateEvent.
 */
package app.account2;

import app.mvi.StateEvent;

public interface NavigationHost extends StateEvent {
}
