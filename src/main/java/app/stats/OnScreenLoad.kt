/*
 * Event sent when the workout-complete screen loads; it triggers analytics and, in one case,
 * playback.
 */
package app.stats

import app.stats.WorkoutCompleteViewModel.Event

data object OnScreenLoad : Event() {
    override fun toString(): String {
        return "OnScreenLoad"
    }
}
