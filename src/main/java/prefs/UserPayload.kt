package prefs

/**
 * The stored user as the debug menu reads it: only its id.
 */
data class UserPayload(val id: Int?)
