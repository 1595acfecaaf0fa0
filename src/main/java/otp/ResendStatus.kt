package otp

/**
 * State of the resend button of the one-time password screen.
 */
sealed class ResendStatus
