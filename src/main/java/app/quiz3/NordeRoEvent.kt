package app.quiz3

import app.mvi.StateEvent

/** The events of the quiz final screen (quiz.finalscreen.NordeRoViewModel). */
sealed interface NordeRoEvent : StateEvent {
    data object OnClose : NordeRoEvent

    data object OnExplore : NordeRoEvent

    data object OnScreenLoad : NordeRoEvent
}
