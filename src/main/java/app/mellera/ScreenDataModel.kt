/*
 * Immutable display content of text, an image and icon cards; MelleRaPlanState holds it as
 * nullable, null by default.
 */
package app.mellera

import app.compose2.TextCardWithIconModel
import app.navigation2.ImageData
import app.ui.strings.UiText

data class ScreenDataModel(
    val title: UiText,
    val image: ImageData,
    val description: UiText,
    val feelingsData: List<TextCardWithIconModel>,
)
