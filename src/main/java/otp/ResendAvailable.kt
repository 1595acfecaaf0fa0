package otp

/**
 * A new code can be asked for: the status before the first countdown and after each one.
 */
data object ResendAvailable : ResendStatus()
