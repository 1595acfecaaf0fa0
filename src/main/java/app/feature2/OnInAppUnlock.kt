/*
 * A screen event for an in-app unlock, a singleton carrying no data.
 */
package app.feature2

data object OnInAppUnlock :
    ScreenEvent()
