/*
 * The sealed base lets event handlers match exhaustively, and its nested debug event carries how
 * many trainings to complete.
 */
package app.feature2

import app.mvi.StateEvent

sealed class ScreenEvent : StateEvent {
    data class OnCompleteTrainingDebugSection(val countToComplete: Int) :
        ScreenEvent()
}
