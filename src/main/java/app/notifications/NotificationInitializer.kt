/*
 * Adapts the injected notification collaborators to NotificationsModuleInterface. initialize runs
 * the dispatcher's strategies, the item list is passed through, and the settings sync is
 * forwarded.
 */
package app.notifications

import analytics.AnalyticsManager
import app.common.errorHandler
import java.util.concurrent.CancellationException
import model.items.ItemList
import notifications.ContextHolder
import notifications.ReminderDispatcher
import notifications.ReminderSync

class NotificationInitializer(
    private val initNotificationsInteractor: ReminderDispatcher,
    private val notificationList: ItemList,
    private val syncNotificationsWithRetenoInteractor: ReminderSync,
    val analyticsManager: AnalyticsManager,
    private val getFirebaseTokenInteractor: ContextHolder,
) : NotificationsModuleInterface {
    /**
     * The getter returns the injected ContextHolder itself on every read.
     */
    override val environment: ContextHolder get() = getFirebaseTokenInteractor

    override suspend fun initialize() {
        try {
            initNotificationsInteractor.runStrategies()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops. Without this, the
            // Throwable branch below would catch it.
            throw e
        } catch (e: Throwable) {
            // When errorHandler is null, the error is dropped silently.
            errorHandler?.invoke(e)
        }
    }

    override fun getNotificationList(): List<app.items.Item> = notificationList.list

    override suspend fun syncNotificationsWithRetenoInteractor() {
        // Unlike initialize, this does not catch failures, so they reach the caller.
        syncNotificationsWithRetenoInteractor.syncReminderSettings()
    }
}
