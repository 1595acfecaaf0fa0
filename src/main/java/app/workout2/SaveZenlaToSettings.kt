package app.workout2

import app.datastore2.writeValue
import app.training.ZenlaToSettings

/** Stores the builder's settings in its prefs, where DefaultWorkoutSettingsProvider reads them first. */
suspend fun ZenlaToSettingsHolder.save(settings: ZenlaToSettings) {
    prefsManager.settingsDataStore.writeValue(zenlaToSettingsMapper.map(settings))
}
