/*
 * Pairs an integer icon and a value with a displayable UiText label.
 */
package progress.series

import app.ui.strings.UiText

data class SeriesInfoModel(
    val icon: Int,
    val value: Int,
    val text: UiText,
)
