/*
 * Holds one shared PlatformImplementations instance, created once when the class loads.
 */
package config;

public abstract class Defaults {

    public static final PlatformImplementations defaults = new PlatformImplementations();
}
