package app.notifications

/**
 * What the notifications module needs from the app: the signed-in user and the remote reminder
 * config. Implemented by app.function.UserSetupCoordinator.
 */
interface AppEnvironment {

    /** Suspends until a user is loaded and authorized. */
    suspend fun ensureSubscription()

    suspend fun fetchNotificationConfig(): RemoteNotificationConfig

    /** The current user's id, null without a user. */
    suspend fun fetchUserId(): Int?
}
