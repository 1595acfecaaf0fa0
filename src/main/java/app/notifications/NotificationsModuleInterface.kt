package app.notifications

/** The notifications module as the app sees it (NotificationInitializer). */
interface NotificationsModuleInterface {

    suspend fun initialize()

    /** Sends the reminder settings to Reteno. */
    suspend fun syncNotificationsWithRetenoInteractor()
}
