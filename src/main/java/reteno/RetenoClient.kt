package reteno

import app.event.Channel
import app.event.EventKey
import app.event.Field
import app.event.NotificationEventData

/**
 * The app's client of Reteno (contacts, subscriptions, events and push statuses); implemented by
 * app.push.RetenoClientImpl.
 */
interface RetenoClient {
    /** The Reteno contact id stored on this device, null before a customer was saved. */
    suspend fun getUserId(): String?

    /** Saves the customer with [builtIn] first, then [contacts]; returns its contact id. */
    suspend fun saveCustomer(builtIn: Channel, contacts: List<Channel>, fields: List<Field>): String

    /** Adds the channels to the stored ones and sends the whole list. */
    suspend fun updateSubscriptions(subscriptions: Set<Channel>)

    /** Sends an event for the contact that [keyValueType] names; failures are only logged. */
    fun logEvent(eventName: String, eventParams: Map<String, String?>?, keyValueType: EventKey)

    /** Reports the push as opened (clicked). */
    fun trackNotificationClick(pushData: NotificationEventData, interactionId: String?, keyValueType: EventKey)

    /** Reports the push as delivered. */
    fun trackPushEvent(pushData: NotificationEventData, interactionId: String?, keyValueType: EventKey)
}
