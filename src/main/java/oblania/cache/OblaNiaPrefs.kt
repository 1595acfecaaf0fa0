package oblania.cache

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.datastore2.PreferenceFlowHolder
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import app.datastore2.createPreferenceHolder
import app.datastore2.writeValue
import app.preferences2.MusicPreferencesMigration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The player's settings in the data store; MusicPreferencesMigration moves the music keys here
 * from the app preferences.
 */
class OblaNiaPrefs(
    dataStoreProvider: StoreProvider,
    private val musicPreferencesMigration: MusicPreferencesMigration
) : SharedPreferencesMigrator(dataStoreProvider) {

    /** The selected background track, null while none was chosen. */
    val audioId: Flow<Int?>
        get() = createAccessor(dataStore, selectedMusicKey).getFlow().map { it as Int? }

    val isLoopEnabled: Flow<Boolean>
        get() = createPreferenceHolder(dataStore, musicAlwaysOnKey, false).getFlow().map { it as Boolean }

    /** Whether the player tutorial was shown (the key MusicPreferencesMigration copies). */
    val playerTutorialCompleted: PreferenceFlowHolder<Boolean> by lazy { createPreferenceHolder(dataStore, playerTutorialShowedKey, false) }

    /** Whether the big-screen promotion was answered (set up or not now; SyroFenViewModel). */
    val bigScreenPromoted: PreferenceFlowHolder<Boolean> by lazy { createPreferenceHolder(dataStore, bigScreenPromotedKey, false) }

    /** Stores the chosen background track (the music sheet's pick). */
    suspend fun saveAudioId(id: Int) = createAccessor(dataStore, selectedMusicKey).writeValue(id)

    /** Stores whether background music always plays. */
    suspend fun saveLoopEnabled(enabled: Boolean) = createPreferenceHolder(dataStore, musicAlwaysOnKey, false).writeValue(enabled)

    override fun getSharedPreferencesName(): String = "workout_player_prefs"

    override fun getMigrations() = super.getMigrations() + musicPreferencesMigration

    companion object {
        /** The same stored names MusicPreferencesMigration copies. */
        private val selectedMusicKey = intPreferencesKey("pref_selected_music")
        private val musicAlwaysOnKey = booleanPreferencesKey("pref_music_always_on")
        private val playerTutorialShowedKey = booleanPreferencesKey("pref_player_tutorial_showed")
        private val bigScreenPromotedKey = booleanPreferencesKey("pref_big_screen_promoted")
    }
}
