/*
 * Keeps one shared map of workout-video context and merges it into every event sent through this
 * object. updateFromVideoScreen fills the map from a WorkoutPoint, and clear empties it. track and
 * trackPairs send through the tracker's analytics manager, while trackEvent attaches the map to an
 * event object and dispatches it through AnalyticsDispatcher. Events tracked before the first
 * update carry only their own params.
 */
package app.analytics7

import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import app.navigation.WorkoutInfo
import app.navigation.WorkoutPoint
import app.ui6.AnalyticsDispatcher

class VideoScreenAnalytics(val analyticsTracker: AnalyticsTracker) {

    val params = linkedMapOf<String, Any?>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun updateFromVideoScreen(videoScreenSharedDataModel: WorkoutPoint) {
        // Only series points give a series id, and only plan points give a plan day; other
        // subtypes leave these null.
        val seriesId: Int? = (videoScreenSharedDataModel as? WorkoutPoint.SeriesPoint)?.seriesId
        // -1 marks a missing workout id
        val workoutId: Long? = videoScreenSharedDataModel.workoutId.takeIf { it != -1L }
        val planDay: Int? = (videoScreenSharedDataModel as? WorkoutPoint.PlanPoint)?.planDay

        val workoutInfo =
            videoScreenSharedDataModel as? WorkoutInfo

        val params = mapOf(
            "source" to videoScreenSharedDataModel.source.key,
            "workout_id" to workoutId,
            "series_id" to seriesId,
            "plan_day" to planDay,
            "yoga_type" to workoutInfo?.title,
            "focus" to workoutInfo?.description,
            "focus_zones" to workoutInfo?.exercises,
            "level" to workoutInfo?.level,
            "instructor" to workoutInfo?.imageUrl,
            "estimated_duration" to workoutInfo?.duration,
            "content_type" to videoScreenSharedDataModel.contentType,
            "start_point" to videoScreenSharedDataModel.startPoint.key,
            "preferred_duration" to videoScreenSharedDataModel.preferredDuration
        )

        // Clearing and refilling in place keeps the same map instance that trackEvent has already
        // handed to events.
        this.params.clear()
        this.params.putAll(params)
    }

    /** Drops the shared params, so later events carry only their own. */
    fun clear() {
        params.clear()
    }

    fun track(event: String, params: Map<String, Any?>?, intercom: Set<AnalyticsManager.Provider>?) {
        // Caller params win on duplicate keys, because Map plus keeps the right-hand value.
        val finalParams = this.params + params.orEmpty()
        analyticsTracker.analyticsManager.track(event, finalParams, intercom)
    }

    fun trackPairs(event: String, vararg params: Pair<String, Any?>) {
        // An empty vararg becomes null, which track then treats as an empty map.
        track(event, params.takeIf { it.isNotEmpty() }?.let { mapOf(*it) }, null)
    }

    fun trackEvent(event: BaseAnalyticsEvent) {
        // This assigns the shared map itself, not a copy, so later updates or clears show through
        // the event.
        event.params = params
        AnalyticsDispatcher.dispatch(analyticsTracker, event)
    }
}
