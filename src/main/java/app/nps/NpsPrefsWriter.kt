package app.nps

import app.nps.prefs.NpsPrefsManager

/**
 * Keeps an NpsPrefsManager privately; the class declares no members of its own.
 */
class NpsPrefsWriter(
    private val npsPrefsManager: NpsPrefsManager
)
