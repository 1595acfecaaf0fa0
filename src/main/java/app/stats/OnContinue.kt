/*
 * Event sent when the user continues past the workout-complete screen.
 */
package app.stats

import app.stats.WorkoutCompleteViewModel.Event

data object OnContinue : Event() {
    override fun toString(): String {
        return "OnContinue"
    }
}
