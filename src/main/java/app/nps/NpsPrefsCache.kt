/*
 * Holds an NpsPrefsManager privately and exposes no members or behaviour.
 */
package app.nps

import app.nps.prefs.NpsPrefsManager

class NpsPrefsCache(
    private val npsPrefsManager: NpsPrefsManager
)
