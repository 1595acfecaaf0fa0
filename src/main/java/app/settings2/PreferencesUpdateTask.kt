/*
 * A cleanup task that clears the given preferences store when executed.
 */
package app.settings2

import cleanup.DataCleaner
import obderel.ObdeRelPreferences

class PreferencesUpdateTask(
  private val preferences: ObdeRelPreferences,
): DataCleaner() {
  override suspend fun execute() {
    preferences.clear()
  }
}
