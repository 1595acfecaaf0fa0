package app.settings.items;

import app.mvi.StateEffect;

/**
 * Effects emitted by the Settings feature.
 */
public interface SettingsEffect extends StateEffect {
}
