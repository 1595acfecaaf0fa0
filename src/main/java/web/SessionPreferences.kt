/*
 * Keeps an AppPreferences instance but exposes nothing from it.
 */
package web

import app.preferences.AppPreferences

class SessionPreferences(private val preferences: AppPreferences)
