/*
 * Start action; the view model sends it from its init block to begin loading.
 */
package app.selnoto

data object Init : SeriesAction()
