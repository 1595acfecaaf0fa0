/*
 * Holds debug switches stored in the SharedPreferences of the DebugPrefs base class. Each property
 * reads and writes a typed preference under a fixed key. A PrefFlow over those same preferences
 * lets the two observe methods emit the current value and then each change, with
 * PreferenceFlowMapper choosing which property to read. Renaming a property keeps its data, but
 * changing a key string leaves the old stored value unread.
 */
package app.prefs5

import android.content.Context
import app.onboarding11.Feature
import app.ui7.PrefFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.preferences.ValuePref as PrefDelegate
import app.preferences.StringPref as PrefNullableDelegate
import app.notification.DebugPrefs

class DebugSettings : DebugPrefs {
    /**
     * Non-null flags read as their default, false here, while the key has never been written.
     */
    var onBoardingSkipButtonEnabled: Boolean by PrefDelegate(prefs, "onboarding_skip_button", Boolean::class, false)
    var productValidationDisabled: Boolean by PrefDelegate(prefs, "product_validation_disabled", Boolean::class, false)
    var guidesASkipButton: Boolean by PrefDelegate(prefs, "guides_a_skip_button", Boolean::class, false)
    var forceAllGuidesPurchased: Boolean by PrefDelegate(prefs, "force_all_guides_purchased", Boolean::class, false)
    var alwaysShowPlayerControls: Boolean by PrefDelegate(prefs, "always_show_player_controls", Boolean::class, false)
    /**
     * The nullable delegate has no default, so an unset key reads as null.
     */
    var workoutPreviewConfig: String? by PrefNullableDelegate(prefs, "workout_preview_config", String::class)
    var exactFlowId: Int? by PrefNullableDelegate(prefs, "exact_flow_id", Int::class)
    var debugUserFeaturesEnabled: Boolean by PrefDelegate(prefs, "debug_user_features_enabled", Boolean::class, false)
    /**
     * An unset key reads as an empty set, which observeUserFeatures turns into no features.
     */
    var debugUserFeatures: Set<String> by PrefDelegate(prefs, "debug_user_features", Set::class, emptySet<String>())
    var skipLegalPopup: Boolean by PrefDelegate(prefs, "skip_legal_popup", Boolean::class, false)
    var forceAcceptDate: Boolean by PrefDelegate(prefs, "force_accept_date", Boolean::class, false)
    var selectedEnvironment: String? by PrefNullableDelegate(prefs, "selected_environment", String::class)
    var customEnvironment: String? by PrefNullableDelegate(prefs, "custom_environment", String::class)
    var useCustomEnvironment: Boolean by PrefDelegate(prefs, "use_custom_environment", Boolean::class, false)
    /**
     * The stored key differs from the property name, so anything reading the preferences directly
     * must use skip_intro_flow.
     */
    var forceSkipObdeRel: Boolean by PrefDelegate(prefs, "skip_intro_flow", Boolean::class, false)
    var useEmptyFeatureFlags: Boolean by PrefDelegate(prefs, "use_default_remote_config", Boolean::class, false)
    var paymentScreenSkipButtonEnabled: Boolean by PrefDelegate(prefs, "payment_screen_skip_button", Boolean::class, false)
    var forceShowQuizCard: Boolean by PrefDelegate(prefs, "force_show_quiz_banner", Boolean::class, false)
    var allowSkipPaymentScreen: Boolean by PrefDelegate(prefs, "allow_skip_payment_screen", Boolean::class, false)

    /**
     * Property initializers run after super(context), so prefs from the base class exists before
     * the delegates and changes are built.
     */
    constructor(context: Context) : super(context)

    private val changes = PrefFlow(prefs)

    fun isDebugUserFeaturesEnabled(): Boolean = debugUserFeaturesEnabled

    /**
     * The stored workout preview config JSON under [key] (read through [workoutPreviewConfig]),
     * then each change of it.
     */
    fun observeString(key: String): Flow<String?> = flow {
        // Mapper selector 1 reads workoutPreviewConfig again on every emission.
        watchPrefs(changes, key, PreferenceFlowMapper(this@DebugSettings, 1) as (android.content.SharedPreferences) -> String?)
    }

    /**
     * The debug user features stored under [key] (read through [debugUserFeatures]), then each
     * change of them; unknown keys are skipped.
     */
    fun observeUserFeatures(key: String): Flow<Set<Feature>> = flow {
        // Selector 0 reads debugUserFeatures. The map keeps Feature declaration order, so stored
        // keys {b, x} with only b known give a one-entry set.
        @Suppress("UNCHECKED_CAST")
        watchPrefsSet(changes, key, PreferenceFlowMapper(this@DebugSettings, 0) as (android.content.SharedPreferences) -> Set<String>)
    }.map { keys -> Feature.entries.filter { it.key in keys }.toSet() }

    companion object
}
