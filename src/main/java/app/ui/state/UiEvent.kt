package app.ui.state

import app.mvi.SideEffect

/**
 * Effects a screen's view model posts to its UI: navigation and messages.
 */
interface UiEvent : SideEffect
