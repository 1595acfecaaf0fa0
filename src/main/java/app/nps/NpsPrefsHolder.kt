package app.nps

import app.nps.prefs.NpsPrefsManager

/**
 * Keeps an NpsPrefsManager privately and declares no members of its own.
 */
class NpsPrefsHolder(
    private val npsPrefsManager: NpsPrefsManager
)
