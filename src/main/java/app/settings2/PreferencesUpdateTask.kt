package app.settings2

import cleanup.DataCleaner
import obderel.ObdeRelPreferencesKt

class PreferencesUpdateTask(
  private val preferences: ObdeRelPreferencesKt,
): DataCleaner() {
  /**
   * Clears every stored intro flow preference when run as a cleanup step.
   */
  override suspend fun execute() {
    preferences.clear()
  }
}
