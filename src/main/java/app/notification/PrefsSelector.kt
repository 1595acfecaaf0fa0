/*
 * Maps a kind number to one DebugPrefs property read: 0 gives compose highlight, 1 gives cached
 * flow name, and any other number gives schedule info.
 */
package app.notification

import android.content.SharedPreferences

class PrefsSelector(val owner: DebugPrefs, private  val kind: Int): (SharedPreferences) -> Any? {
    override fun invoke(pref: SharedPreferences): Any? { return when (kind) {
        0 -> owner.composeHighlightEnabled;
        1 -> return owner.cachedZenletoFlowName;
        else -> { return owner.notificationsScheduleInfo; }
    }
} }
