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

/** "User": registering, logging out and deleting the user. */
interface UserFeaturesActions {
    fun onRegisterEmptyUserClicked()

    fun onLogoutClicked()

    fun onDeleteUserClicked()
}

/** "User": the currency code the app uses. */
interface ResumedStateAction {
    fun purchase(currencyCode: String)
}

/** "User": forcing the paid state. */
interface FeedbackTransitionContent {
    fun running(forcePaid: Boolean)
}

/** "User": a further part of the section, not given by the debug menu. */
interface ScreenContentInner
