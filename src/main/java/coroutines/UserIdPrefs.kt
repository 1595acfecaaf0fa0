/*
 * Declares a class that exposes its onboarding preferences store as a public property.
 */
package coroutines

import app.onboarding5.OnboardingPreferencesStore

class UserIdPrefs(val prefs: OnboardingPreferencesStore)
