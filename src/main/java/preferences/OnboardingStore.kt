/*
 * Holds an ObdeRelPreferences reference as a public property, with no methods.
 */
package preferences

import obderel.ObdeRelPreferences

class OnboardingStore(
    val preferences: ObdeRelPreferences
)
