/*
 * An action that only logs the screen-load analytics event for this series.
 */
package app.selnoto

data object OnScreenLoad : SeriesAction()
