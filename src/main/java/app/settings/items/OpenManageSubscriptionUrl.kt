/*
 * Settings effect carrying the subscription-management URL as a plain string.
 */
package app.settings.items

internal data class OpenManageSubscriptionUrl(val url: String) : SettingsEffect
