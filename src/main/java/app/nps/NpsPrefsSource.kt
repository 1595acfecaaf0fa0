package app.nps

import app.nps.prefs.NpsPrefsManager

/**
 * Wraps an NpsPrefsManager privately; the class declares no members of its own.
 */
class NpsPrefsSource(
    private val npsPrefsManager: NpsPrefsManager,
)
