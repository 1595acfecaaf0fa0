/*
 * Implementation of SettingsDefaults with no members of its own; SettingsDefaults.DEFAULT holds
 * one.
 */
package http2;

public final class EmptySettings implements SettingsDefaults {}
