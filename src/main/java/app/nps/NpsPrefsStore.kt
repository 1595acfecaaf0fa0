package app.nps

import app.nps.prefs.NpsPrefsManager

/**
 * Wraps an NpsPrefsManager privately; the class declares no further members at all.
 */
class NpsPrefsStore(
    private val npsPrefsManager: NpsPrefsManager
)
