package app.settings.items;

import app.mvi.StateEffect;

/**
 * Events emitted by the Settings feature.
 */
public interface SettingsEvent extends StateEffect {
}
