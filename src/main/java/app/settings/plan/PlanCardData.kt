/*
 * Holds a plan card's background drawable, title, description and image content description.
 */
package app.settings.plan

import androidx.annotation.DrawableRes
import app.ui.strings.UiText

internal data class PlanCardData(
    @DrawableRes val backgroundRes: Int,
    val title: UiText,
    val description: UiText,
    val imageContentDescription: String
)
