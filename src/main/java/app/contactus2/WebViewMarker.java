/*
 * Marker type that groups web-view effects under the shared state-effect type.
 */
package app.contactus2;

import app.mvi.StateEffect;

public interface WebViewMarker extends StateEffect {
}
