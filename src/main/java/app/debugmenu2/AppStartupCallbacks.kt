package app.debugmenu2

import app.onboarding11.User

/**
 * The app-side environment the debug menu works on (UserSessionManager); the debug-menu code
 * casts it to the implementation for each action. The members below are those the sections call
 * on it directly.
 */
interface AppStartupCallbacks {
    /** Whether the player tutorial is not to be shown any more. */
    suspend fun shouldHidePlayerTutorial(): Boolean

    /** Records whether the player tutorial was shown. */
    suspend fun setPlayerTutorialShowed(showed: Boolean)

    /** When the user accepted the policies (UTC), or "not accepted". */
    suspend fun getPoliciesAcceptedDate(): String

    /** The legal config of remote config as JSON, or null when there is none. */
    suspend fun getSerializedProfile(): String?

    /** Consumes the in-app purchases and tells how many were consumed. */
    suspend fun consumePurchases(): String

    /** Signs [user] up as a new account. */
    suspend fun registerUser(user: User)

    /** Logs the user out. */
    suspend fun logout()

    /** Deletes the user's account. */
    suspend fun deleteUser()

    /** The Firebase Messaging token. */
    suspend fun getFcmToken(): String
}
