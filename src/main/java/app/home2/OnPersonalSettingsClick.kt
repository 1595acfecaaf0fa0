/*
 * Singleton HomeEvent with no payload; handlers match it by identity or type.
 */
package app.home2

data object OnPersonalSettingsClick : HomeEvent()
