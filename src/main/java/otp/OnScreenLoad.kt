/*
 * Singleton OtpEvent with no data; equal only to itself.
 */
package otp

data object OnScreenLoad : OtpEvent()
