/*
 * Interface whose only member is the shared EmptySettings constant DEFAULT, built when the
 * interface is initialised.
 */
package http2;

public interface SettingsDefaults {

    EmptySettings DEFAULT = new EmptySettings();
}
