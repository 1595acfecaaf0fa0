package app.nps

import app.nps.prefs.NpsPrefsManager

/**
 * Keeps an NpsPrefsManager privately; it gives the debug menu the NPS store to clear.
 */
class NpsPrefsHolder(
    private val npsPrefsManager: NpsPrefsManager
) {
    /** The NPS counters' store. */
    val repository: NpsPrefsManager
        get() = npsPrefsManager
}
