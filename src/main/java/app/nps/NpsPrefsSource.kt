package app.nps

import app.nps.prefs.NpsPrefsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wraps an NpsPrefsManager privately; it reads the current active day count.
 */
class NpsPrefsSource(
    private val npsPrefsManager: NpsPrefsManager,
) {
    /** The active days counted so far (0 until one is counted), then each change. */
    val currentActiveDay: Flow<Int?>
        get() = npsPrefsManager.activeDaysCount.getFlow().map { it as Int? }

    operator fun invoke(): Flow<Int?> = currentActiveDay
}
