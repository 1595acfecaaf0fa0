/*
 * Marker interface that declares no members beyond those of StateEvent.
 */
package app.gallatec;

import app.mvi.StateEvent;

public interface ProviderApi extends StateEvent {
}
