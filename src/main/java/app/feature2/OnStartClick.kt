/*
 * A screen event for a click on start, a singleton carrying no data.
 */
package app.feature2

data object OnStartClick :
    ScreenEvent()
