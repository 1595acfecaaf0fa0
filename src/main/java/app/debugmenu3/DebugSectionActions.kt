package app.debugmenu3

import app.prefs5.DebugSettings

// What the debug menu's sections of this package call on their actions (DebugMenuViewModel).

/** "Workout": quick workouts. */
interface WorkoutActions {
    val prefManager: DebugSettings

    fun setQuickWorkoutEnabled(enabled: Boolean)
}

/** "Workout": showing identifiers. */
interface PrivacyContent {
    val prefManager: DebugSettings

    fun setNeedToShowIdentifiers(show: Boolean)
}

/** "Firebase": the messaging token. */
interface FirebaseTokenProvider {
    suspend fun getFcmToken(): String
}
