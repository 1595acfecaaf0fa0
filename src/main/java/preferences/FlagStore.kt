/*
 * Writes a Boolean into the preferences' shouldShowObdeRel entry through a suspending call.
 */
package preferences

import app.datastore2.writeValue
import obderel.ObdeRelPreferences

class FlagStore(
    val preferences: ObdeRelPreferences
) {
    suspend fun setFlag(value: Boolean) {
        preferences.shouldShowObdeRel.writeValue(value)
    }
}
