/*
 * Reads one DebugSettings property for a preference flow, and ignores the preferences argument it
 * receives.
 */
package app.prefs5

import android.content.SharedPreferences

class PreferenceFlowMapper(
    private val externalValue: DebugSettings,
    private val targetFunction: Int
): Function1<SharedPreferences, Any?> {
    override fun invoke(preferences: SharedPreferences): Any? {
        // Selector 0 returns the features set, and any other value returns the preview config.
        return when (this.targetFunction) {
            0 -> this.externalValue.debugUserFeatures
            else -> this.externalValue.workoutPreviewConfig
        }
    }
}
