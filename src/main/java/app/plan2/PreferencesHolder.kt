package app.plan2

import app.soltebex.SolteBexPreferences

/**
 * Holds one SolteBexPreferences value and adds no behaviour of its own.
 */
class PreferencesHolder(val preferences: SolteBexPreferences)
