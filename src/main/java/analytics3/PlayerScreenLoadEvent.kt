/*
 * Defines the version 1 analytics event "player__screen__load", with the player version, content
 * type, route and the wall-clock time when the event was built.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent
import app.workout.player.WorkoutRoute
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * contentType defaults to "workout" and mode defaults to WorkoutRoute.Local.
 */
class PlayerScreenLoadEvent(
    version: String,
    mode: WorkoutRoute = WorkoutRoute.Local,
    contentType: String = "workout"
) :
    BaseAnalyticsEvent(
        "player__screen__load",
        EventVersion(SemanticVersion(1)),
        mapOf(
            "version" to version,
            "content_type" to contentType,
            "event_time" to SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()),
            "mode" to mode.analyticsKey,
        )
    ) {
    companion object
}
