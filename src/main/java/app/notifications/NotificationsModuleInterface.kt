package app.notifications

/** The notifications module as the app sees it (NotificationInitializer). */
interface NotificationsModuleInterface {

    /** The app context the module works in (AppDataCoordinator checks the notification permission on it). */
    val environment: notifications.ContextHolder

    suspend fun initialize()

    /** Sends the reminder settings to Reteno. */
    suspend fun syncNotificationsWithRetenoInteractor()
}
