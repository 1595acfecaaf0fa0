/*
 * Singleton ScreenState for a screen whose data failed to load.
 */
package app.billing.ui

object Error : ScreenState()
