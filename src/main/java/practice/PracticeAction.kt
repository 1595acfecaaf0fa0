package practice

import app.mvi.Event

/**
 * Actions of the practice duration screen: load the settings, save the checked duration, or check
 * one ([OnCheckPracticeDuration]).
 */
sealed interface PracticeAction : Event {
    data object Load : PracticeAction

    data object Save : PracticeAction
}
