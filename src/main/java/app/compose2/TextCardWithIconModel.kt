package app.compose2

import app.ui.strings.UiText

/**
 * Icon resource id, with title and description kept as unresolved UiText.
 */
data class YogaTextCardWithIconModel(
    val iconRes: Int,
    val title: UiText,
    val description: UiText
)
