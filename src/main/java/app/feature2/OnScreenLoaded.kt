/*
 * A screen event sent once the screen has loaded, carrying no data.
 */
package app.feature2

data object OnScreenLoaded :
    ScreenEvent()
