package prefs

/**
 * The stored user as the debug menu reads it: its id and its paid, trial, freemium and
 * validation states (null where nothing on the device records one).
 */
data class UserPayload(
    val id: Int?,
    val isPaid: Boolean? = null,
    val isTrial: Boolean? = null,
    val isFreemium: Boolean? = null,
    val validationStatus: String? = null,
)
