/*
 * Defines three plan difficulty levels, each pairing a drawable for the details row with display
 * text resolved when the card is composed.
 */
package app.planner

import androidx.annotation.DrawableRes
import app.R
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name stable if the enum moves. Entries encode by
 * name, so renaming one changes stored values.
 */
@Suppress("unused")
@Serializable
@SerialName("com.bralerio.core_ui.widgets.personal_plan_card.SolteBexDifficulty")
enum class SolteBexDifficulty(
    @DrawableRes val iconRes: Int,
    val title: UiText,
) {
    Easy(
        R.drawable.ic_flower,
        UiText.fromResource(R.string.easy),
    ),
    Medium(
        R.drawable.ic_flower_medium,
        ResourceString(R.string.medium),
    ),
    Hard(
        R.drawable.ic_flower_hard,
        ResourceString(R.string.hard),
    ),
}
