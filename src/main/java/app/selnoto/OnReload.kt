/*
 * An action that repeats the initial load of the series and the user's history.
 */
package app.selnoto

data object OnReload : SeriesAction()
