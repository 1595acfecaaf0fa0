/*
 * A screen event for a click on leave, a singleton carrying no data.
 */
package app.feature2

data object OnLeaveClick :
    ScreenEvent()
