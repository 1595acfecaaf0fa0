package app.marketing.reminder;

import app.mvi.StateEffect;

/**
 * Marker type; it adds no members to StateEffect.
 */
public interface NotificationPermissionEvent extends StateEffect {
}
