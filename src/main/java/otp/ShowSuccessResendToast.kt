/*
 * Singleton OtpEffect with no data; equal only to itself.
 */
package otp

data object ShowSuccessResendToast : OtpEffect()
