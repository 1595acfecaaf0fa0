/*
 * Marker interface that extends StateEvent and adds no members of its own.
 */
package app.contract;

import app.mvi.StateEvent;

public interface StateHolder extends StateEvent {
}
