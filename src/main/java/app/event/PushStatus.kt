package app.event

/** The status a push interaction is reported with to Reteno; [apiKey] is the value sent. */
enum class PushStatus(val apiKey: String) {
    DELIVERED("DELIVERED"),
    OPENED("OPENED"),
}

/** The push statuses under the name the push tracking code uses. */
typealias EventStatus = PushStatus
