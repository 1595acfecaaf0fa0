/*
 * Singleton ResendStatus with no data; equal only to itself.
 */
package otp

data object TimerRunning : ResendStatus()
