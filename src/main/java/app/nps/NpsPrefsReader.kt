package app.nps

import app.nps.prefs.NpsPrefsManager

/**
 * Holds an NpsPrefsManager privately and declares no members of its own.
 */
class NpsPrefsReader(
    private val prefsManager: NpsPrefsManager
)
