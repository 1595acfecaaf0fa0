/*
 * PlayerAction without arguments, held as a single shared data object instance.
 */
package app.workout.player

data object OnTutorialFinished : PlayerAction()
