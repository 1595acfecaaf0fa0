/*
 * Holds app settings in a preferences DataStore taken from the inherited migrator, with each
 * public property wrapping one companion key in an accessor or holder, some with a date mapper or
 * a default. getMigrations adds a step that copies five keys from the older preferences.
 * getValueOnce and removeValue reach any key directly, including two migrated keys that have no
 * property here.
 */
package app.preferences

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import app.datastore2.DateTimeMapper
import app.datastore2.LocalDateMapper
import app.datastore2.PreferenceFlowHolder
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import app.datastore2.createPlainAccessor
import app.datastore2.createPreferenceHolder
import app.datastore2.getValueOnce
import app.datastore2.removeValue
import app.migration.OldPreferencesMigration
import app.migration.OldPreferencesMigrationHelper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate

/**
 * App preferences.
 *
 * - [preferencesName] - name of the preferences store.
 * - getMigrations - keys that are migrated from the old preferences.
 */
class AppPreferences(
    dataStoreProvider: StoreProvider,
    private val oldPreferencesMigrationHelper: OldPreferencesMigrationHelper,
) : SharedPreferencesMigrator(dataStoreProvider) {

    override fun getSharedPreferencesName(): String = preferencesName

    private val preferencesName = "app_preferences"

    /**
     * Built with PreferenceFlowHolder directly so the LocalDateMapper can convert the stored long,
     * with LocalDate.MIN given as the default value.
     */
    val promoShowedAtDay = PreferenceFlowHolder(
        accessor = createAccessor(dataStore, promoShowedAtDayKey, LocalDateMapper()),
        defaultValue = LocalDate.MIN,
    )
    val hasRateUsAnswer = createPreferenceHolder(dataStore, hasRateUsAnswerKey, false)
    /**
     * Unlike the holders, these accessors carry no default, and the date ones keep their values
     * under long keys through a mapper.
     */
    val rateUsShowedDate = createAccessor(dataStore, rateUsShowedDateKey, LocalDateMapper())
    val whatsNewVersion = createPreferenceHolder(dataStore, showedWhatsNewVersionKey, 0)
    val mainScreenSectionEventDate = createAccessor(dataStore, mainScreenSectionEventDateKey, DateTimeMapper())
    val policies = createAccessor(dataStore, policiesKey, DateTimeMapper())
    val workoutQuizShowedDate = createAccessor(dataStore, workoutQuizShowedDateKey, DateTimeMapper())
    val shouldShowSummerBodyFlow = createPreferenceHolder(dataStore, shouldShowSummerBodyFlowKey, false)
    val menopauseFlow = createPreferenceHolder(dataStore, shouldMenopauseFlowKey, false)
    val firebaseInstallationsId = createPreferenceHolder(dataStore, firebaseInstallationsIdKey, "")
    val skipWorkoutRenteTixScreen = createPreferenceHolder(dataStore, skipWorkoutRenteTixScreenKey, false)
    val marketingBannerPromoted = createPreferenceHolder(dataStore, marketingBannerWasPromotedKey, false)

    @Suppress("UNCHECKED_CAST")
    override fun getMigrations(): List<DataMigration<Preferences>> {
        // The sign-up version and skip-main-donation keys have no property in this class, so
        // getValueOnce and removeValue are how this class reaches them. The unchecked cast to
        // Key<Any> lets keys of mixed value types share one list.
        val migrateKeys = listOf(
            promoShowedAtDayKey,
            hasRateUsAnswerKey,
            showedWhatsNewVersionKey,
            userSignUpAppVersionKey,
            skipMainDonationKey,
        ) as List<Preferences.Key<Any>>
        // The superclass's migrations come first in the list, followed by the copy from the old
        // preferences for exactly these keys.
        return super.getMigrations() + OldPreferencesMigration(oldPreferencesMigrationHelper, migrateKeys)
    }

    /**
     * Reads one value through a plain accessor built for the given key; the cast back to T is
     * unchecked, so the key's type parameter decides what the caller gets.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T> getValueOnce(key: Preferences.Key<T>): T? {
        return getValueOnce(createPlainAccessor(dataStore, key)) as T?
    }

    /**
     * Deletes the stored entry for any key, whatever its value type.
     */
    internal suspend fun removeValue(key: Preferences.Key<*>) {
        removeValue(createPlainAccessor(dataStore, key))
    }

    companion object {
        /**
         * These strings are the names values are stored under, so renaming one leaves earlier data
         * under the old name; the skip-workout key's stored name differs from its property name.
         */
        val promoShowedAtDayKey = longPreferencesKey("pref_promo_showed_at_day")
        val hasRateUsAnswerKey = booleanPreferencesKey("pref_has_rate_us_answer")
        val rateUsShowedDateKey = longPreferencesKey("pref_rate_us_showed_date")
        val showedWhatsNewVersionKey = intPreferencesKey("pref_showed_whats_new_version")
        val userSignUpAppVersionKey = stringPreferencesKey("pref_user_sign_up_app_version")
        val skipMainDonationKey = booleanPreferencesKey("pref_skip_main_donation")
        val mainScreenSectionEventDateKey = longPreferencesKey("pref_main_screen_section_event_date")
        val policiesKey = longPreferencesKey("pref_policies")
        val workoutQuizShowedDateKey = longPreferencesKey("pref_workout_quiz_showed_date")
        val shouldShowSummerBodyFlowKey = booleanPreferencesKey("pref_should_show_summer_body_flow")
        val shouldMenopauseFlowKey = booleanPreferencesKey("pref_should_menopause_flow")
        val firebaseInstallationsIdKey = stringPreferencesKey("pref_firebase_installations_id")
        val skipWorkoutRenteTixScreenKey = booleanPreferencesKey("pref_skip_workout_continue_activity_screen")
        val marketingBannerWasPromotedKey = booleanPreferencesKey("pref_marketing_banner_was_promoted")

    }
}
