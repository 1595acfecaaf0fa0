/*
 * Marker type that groups web-view events under the shared state-event type.
 */
package app.contactus2;

import app.mvi.StateEvent;

public interface WebViewEvent extends StateEvent {
}
