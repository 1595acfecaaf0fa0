/*
 * An action that refreshes series availability, then navigates to the main plan.
 */
package app.selnoto

data object OnRestartSeries : SeriesAction()
