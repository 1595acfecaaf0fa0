package app.nps

import app.nps.prefs.NpsPrefsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wraps an NpsPrefsManager privately; it reads how often the NPS prompt was triggered.
 */
class NpsPrefsStore(
    private val npsPrefsManager: NpsPrefsManager
) {
    /** How many times the prompt was triggered (0 until the first), then each change. */
    fun getPeriod(): Flow<Int?> = npsPrefsManager.promptTriggerCount.getFlow().map { it as Int? }
}
