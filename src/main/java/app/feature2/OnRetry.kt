/*
 * A screen event requesting a retry, a singleton carrying no data.
 */
package app.feature2

data object OnRetry :
    ScreenEvent()
