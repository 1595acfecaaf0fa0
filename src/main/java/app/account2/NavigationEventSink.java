/*
 * Marker type that adds no members to StateEffect, so every implementer is a StateEffect.
 */
package app.account2;

import app.mvi.StateEffect;

public interface NavigationEventSink extends StateEffect {
}
