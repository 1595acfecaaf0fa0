package app.notifications

/** The notifications module as the app sees it (NotificationInitializer). */
interface NotificationsModuleInterface {

    /** The app context the module works in (AppDataCoordinator checks the notification permission on it). */
    val environment: notifications.ContextHolder

    suspend fun initialize()

    /** The module's notification strategies (the reminders the settings list). */
    fun getNotificationList(): List<app.items.Item>

    /** Sends the reminder settings to Reteno. */
    suspend fun syncNotificationsWithRetenoInteractor()
}
