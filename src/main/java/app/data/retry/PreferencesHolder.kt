/*
 * Holds a QuizPreferences instance and exposes it module-wide through an internal property.
 */
package app.data.retry

import calrator.QuizPreferences

internal class PreferencesHolder(
    internal val preferences: QuizPreferences
) {
    
}
