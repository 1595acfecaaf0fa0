package app.compose2

import androidx.annotation.DrawableRes
import app.ui.strings.UiText

/**
 * A card with an icon, a title and a description.
 */
data class TextCardWithIconModel(
    @DrawableRes val icon: Int,
    val title: UiText,
    val description: UiText,
) {
    /** The icon, under the name the card composable reads. */
    @get:DrawableRes
    val image: Int get() = icon
}
