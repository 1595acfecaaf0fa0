/*
 * Wraps AppPreferences in a class that declares no members.
 */
package web

import app.preferences.AppPreferences

class ConsentPreferences(private val preferences: AppPreferences)
