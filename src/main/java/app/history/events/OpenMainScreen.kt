/*
 * Payload-free ScreenEvent singleton: a StateEffect rather than a StateEvent.
 */
package app.history.events

data object OpenMainScreen : ScreenEvent()
