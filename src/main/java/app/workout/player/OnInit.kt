/*
 * Declares OnInit, a payload-free singleton PlayerEvent2 with a readable toString.
 */
package app.workout.player

data object OnInit : PlayerEvent2()
