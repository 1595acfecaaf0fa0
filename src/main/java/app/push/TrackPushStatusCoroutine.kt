/*
 * Records push delivery and opening. Each function reads the current user id first, copies the
 * payload params and adds status, text and category. It then logs the event with the event key and
 * the stored push token, and finally updates the status stored for the original payload.
 */
package app.push

import app.event.EventKey
import app.event.EventStatus
import app.event.NotificationEventData

/**
 * Logs a "push_delivered" event with the push parameters and marks the push as delivered.
 */
internal suspend fun PushClient.trackPushDelivered(payload: NotificationEventData, originalPayload: String, eventKey: EventKey): Unit {
    val identity = getUserId()
    val status_ = "delivered"
    val params = payload.params
    // Copying leaves the payload's own map unchanged; with no params an empty map is used instead.
    val dst: MutableMap<String, String?> =
        if (params != null) HashMap<String, String?>(params) else LinkedHashMap<String, String?>()
    // Set after the copy, these keys replace any same-named entries from params.
    dst["status"] = status_
    dst["push_text"] = payload.pushText
    dst["push_category"] = payload.pushCategory
    logEvent(
        "push_delivered",
        dst,
        eventKey,
        readPushToken(),
        true,
    )
    updatePushStatus(
        identity,
        originalPayload,
        EventStatus.DELIVERED,
    )
}


/**
 * Logs a "push_open" event with the push parameters and marks the push as opened.
 */
internal suspend fun PushClient.trackPushOpened(payload: NotificationEventData, originalPayload: String, eventKey: EventKey): Unit {
    val identity = getUserId()
    val status_ = "open"
    val params = payload.params
    val dst: MutableMap<String, String?> =
        if (params != null) HashMap<String, String?>(params) else LinkedHashMap<String, String?>()
    dst["status"] = status_
    dst["push_text"] = payload.pushText
    dst["push_category"] = payload.pushCategory
    logEvent(
        "push_open",
        dst,
        eventKey,
        readPushToken(),
        true,
    )
    updatePushStatus(
        identity,
        originalPayload,
        EventStatus.OPENED,
    )
}
