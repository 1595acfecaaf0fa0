package preferences

import android.content.SharedPreferences

/**
 * The SharedPreferences the reminder strategies store their info in (one JSON string per strategy key).
 */
class StrategyStore(val prefs: SharedPreferences)
