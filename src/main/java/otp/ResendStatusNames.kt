package otp

/*
 * The resend states under the other names some callers give them.
 */

typealias ErrorState = CodeExpired

typealias ResendState = TimerRunning

typealias InitialResendState = ResendAvailable

typealias ResendAvailableState = ResendAvailable
