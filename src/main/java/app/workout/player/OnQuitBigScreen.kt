/*
 * Declares OnQuitBigScreen, a payload-free PlayerEvent2, equal only to its own instance.
 */
package app.workout.player

data object OnQuitBigScreen : PlayerEvent2()
