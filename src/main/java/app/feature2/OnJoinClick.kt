/*
 * A screen event for a click on join, a singleton carrying no data.
 */
package app.feature2

data object OnJoinClick :
    ScreenEvent()
