/*
 * A screen event for a click on restart, a singleton carrying no data.
 */
package app.feature2

data object OnRestartClick : ScreenEvent()
