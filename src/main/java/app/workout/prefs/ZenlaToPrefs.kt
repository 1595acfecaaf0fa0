/*
 * Preference store for the workout builder, built on a migrator that moves data from
 * SharedPreferences. It names the store and exposes two typed accessors, one for builder settings
 * and one for the latest workout. Each accessor is tied to its own string preference key and
 * converts values through a TypeMapper of its model class.
 */
package app.workout.prefs

import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import app.mapper.TypeMapper
import workout.model.ZenlaToStoredSettings
import workout.model.WorkoutStoredApiModel

class ZenlaToPrefs(dataStoreProvider:StoreProvider) : SharedPreferencesMigrator(dataStoreProvider) {

    companion object {

        private val LatestWorkoutKey = stringPreferencesKey("pref_latest_workout")
        private val ZenlaToSettingsKey = stringPreferencesKey("pref_workout_builder_settings")
    }

    override fun getSharedPreferencesName(): String = dataStoreName

    private val dataStoreName = "workout-builder-prefs"

    val settingsDataStore = dataStore
        .createAccessor(
            ZenlaToSettingsKey,
            TypeMapper(ZenlaToStoredSettings::class)
        )

    val latestWorkoutDataStore = dataStore
        .createAccessor(
            LatestWorkoutKey,
            TypeMapper(WorkoutStoredApiModel::class)
        )

}
