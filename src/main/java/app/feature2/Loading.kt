/*
 * Marks the series content as still loading and supplies six Empty placeholders to render
 * meanwhile.
 */
package app.feature2

import app.ui.status.Empty

data object Loading : SeriesScreenState.Content.ContentState() {
    val LOADING_PLACEHOLDERS = (0..5).map { Empty }
}
