package errors

/** A failure of a feature that the user's purchase does not unlock (shown as a toast by LegalActionHandler). */
class FeatureUnavailableError(message: String? = null) : Exception(message)
