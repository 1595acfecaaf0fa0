/*
 * Marks the series content as failed to load; it is a content state, not a list.
 */
package app.feature2

data object Error : SeriesScreenState.Content.ContentState()
