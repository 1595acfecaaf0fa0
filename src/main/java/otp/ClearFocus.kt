/*
 * Singleton OtpEffect with no data; equal only to itself.
 */
package otp

/**
 * Being a data object, its toString prints its own name.
 */
data object ClearFocus : OtpEffect()
