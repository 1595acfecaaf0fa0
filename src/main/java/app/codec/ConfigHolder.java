/*
 * Exposes one shared UiConfig, created with its no-argument constructor when the class is first
 * loaded.
 */
package app.codec;

import app.ui7.UiConfig;

public abstract class ConfigHolder {
    public static final UiConfig defaultConfig = new UiConfig();
}
