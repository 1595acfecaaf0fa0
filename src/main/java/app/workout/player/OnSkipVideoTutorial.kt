/*
 * Declares OnSkipVideoTutorial, a payload-free singleton within the PlayerEvent2 hierarchy.
 */
package app.workout.player

data object OnSkipVideoTutorial : PlayerEvent2()
