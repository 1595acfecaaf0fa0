/*
 * Holds one shared SettingsPage, built with a null argument, as static defaults.
 */
package app.logging;

public abstract class DefaultsHolder {
    public static final SettingsPage defaults = new SettingsPage(null);
}
