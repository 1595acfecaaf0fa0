package app.history.events

import app.mvi.StateEffect

//---------------------------------------------------
// SCREEN EVENTS
//---------------------------------------------------
sealed class ScreenEvent : StateEffect
