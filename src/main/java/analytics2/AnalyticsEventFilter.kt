/*
 * Passes every analytics event through unchanged and copies the events whose key is on a fixed
 * list to the Reteno client. A begin_workout__click event that carries an "exercises" param
 * returns early and is not forwarded. start does nothing, so the plugin needs no setup before
 * process is called.
 */
package analytics2

import analytics.AnalyticsManager
import app.analytics4.AnalyticsEvent2
import app.analytics4.AnalyticsPlugin
import app.event.PushKey
import kotlinx.coroutines.CoroutineScope
import reteno.RetenoClient

class AnalyticsEventFilter(
    private val retenoClient: RetenoClient
) : AnalyticsPlugin {
    companion object {
        /**
         * Keys are matched by exact, case-sensitive equality; an unlisted event is still returned,
         * only not sent to Reteno.
         */
        val ALLOWED_EVENTS = listOf(
            "backend_start_response",
            "unlock_any__screen__load",
            "unlock__any_plan__purchase",
            "user_sign_up",
            "user_sign_in",
            "player__training__complete",
            "player__screen__load",
            "begin_workout__click",
            "player_close__click",
            "player_interrupt__quiz__submit_click",
            "workout__rated",
            "main__screen__load",
            "activity_tab__screen__load",
            "workout_complete_feelings__continue__click",
            "nps__screen__load",
            "nps__submit__click",
            "rate_us__action__click",
            "rate_us__screen__load",
            "quiz_start__action__click",
            "quiz_final__screen__load",
            "plan_selection_confirmation__screen__load",
            "plan_selection_confirmation__action__click",
            "feature_flags",
            "start_planning",
            "special_event_banner__action__click"
        )
    }

    override fun process(
        analyticsManager: AnalyticsManager,
        event: AnalyticsEvent2,
    ): AnalyticsEvent2 {
        // A null params map counts as having no exercises, so the check gives false instead of
        // failing.
        val bodyHasExercises = event.params?.containsKey("exercises") ?: false

        // Only this key is held back by the exercises check; a begin_workout__click without
        // exercises falls through and is forwarded, since it is on the list.
        if (event.key == "begin_workout__click" && bodyHasExercises) {
            return event
        }

        if (event.key in ALLOWED_EVENTS) {
            // Forward allowed events to Reteno with their params as strings
            retenoClient.logEvent(
                eventName = event.key,
                eventParams = event.params?.mapValues { it.value?.toString() },
                keyValueType = PushKey
            )
        }
        // The same event comes back whether or not it was forwarded, so the filter never alters
        // what later plugins receive.
        return event
    }

    /**
     * Left empty because the filter keeps no state that needs starting.
     */
    override suspend fun start(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
    }
}
