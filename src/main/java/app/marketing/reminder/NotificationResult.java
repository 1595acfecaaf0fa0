/*
 * Marker StateEvent type shared by the permission and rationale result events.
 */
package app.marketing.reminder;

import app.mvi.StateEvent;

public interface NotificationResult extends StateEvent {
}
