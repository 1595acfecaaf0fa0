package otp

/**
 * The resend status before any resend was asked for.
 */
data object InitialResendState : ResendStatus()
