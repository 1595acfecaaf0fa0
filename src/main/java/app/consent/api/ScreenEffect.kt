package app.consent.api

import app.mvi.SideEffect

/** An effect a screen's view model sends for its screen to carry out: a navigation or an error toast. */
interface ScreenEffect : SideEffect
