/*
 * Singleton ScreenState for a screen whose data is still loading.
 */
package app.billing.ui

object Loading : ScreenState()
