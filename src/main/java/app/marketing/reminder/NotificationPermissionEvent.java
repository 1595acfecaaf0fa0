package app.marketing.reminder;

import app.mvi.StateEffect;

/**
 * Marker type; it adds no members to StateEffect.
 */
public interface NotificationPermissionEvent extends StateEffect {
    /** Ask the system for the notification permission; the screen answers with a NotificationPermissionResult. */
    NotificationPermissionEvent Request = new NotificationPermissionEvent() {
        @Override
        public String toString() {
            return "RequestNotificationPermission";
        }
    };
}
