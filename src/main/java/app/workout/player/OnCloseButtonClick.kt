/*
 * Declares OnCloseButtonClick, a payload-free PlayerEvent2 whose toString is its name.
 */
package app.workout.player

data object OnCloseButtonClick : PlayerEvent2()
