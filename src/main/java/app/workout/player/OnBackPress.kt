/*
 * Declares OnBackPress, a payload-free PlayerEvent2; data object gives it a readable toString.
 */
package app.workout.player

data object OnBackPress : PlayerEvent2()
