/*
 * Payload-free SettingsEvent; every use refers to the same single instance.
 */
package app.settings.items

internal data object ScreenLoad : SettingsEvent()
