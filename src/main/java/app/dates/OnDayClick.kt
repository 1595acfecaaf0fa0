/*
 * Pickable event reporting which Day entry the user tapped.
 */
package app.dates

data class OnDayClick(val day: Day) : Pickable
