/*
 * Holds the preview screen's display state: optional arguments, duration in seconds, title, level
 * text, exercise lines, and a card type whose enum bundles the title, description and drawable
 * shown for each card.
 */
package bridelix.preview

import androidx.annotation.DrawableRes
import app.mvi.StateSignal
import app.training.WbPreviewArguments
import app.ui.strings.LocalizedStrings
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.R

data class BrideLixPreviewState(
    val arguments: WbPreviewArguments?,
    val workoutDurationSeconds: Int,
    val screenTitle: UiText,
    val cardType: CardType,
    val levelText: UiText,
    val exercises: List<UiText> = emptyList(),
) : StateSignal {
    /**
     * Each constant fixes its three resources together, so choosing a card type picks all of them
     * at once.
     */
    enum class CardType(val title: UiText, val description: UiText, @get:DrawableRes val imageRes: Int) {
        MORNING(ResourceString(R.string.first_workout_card_morning_title), ResourceString(R.string.first_workout_card_morning_description), R.drawable.ic_fwc_morning),
        DAY(ResourceString(R.string.first_workout_card_day_title), ResourceString(R.string.first_workout_card_day_description), R.drawable.ic_fwc_day),
        EVENING(ResourceString(R.string.first_workout_card_evening_title), ResourceString(R.string.first_workout_card_evening_description), R.drawable.ic_fwc_evening),
        NIGHT(ResourceString(R.string.first_workout_card_night_title), ResourceString(R.string.first_workout_card_night_description), R.drawable.ic_fwc_night),
    }

    companion object {
        /**
         * Starting state before any arguments arrive: no arguments, zero duration, empty texts,
         * the MORNING card and no exercises.
         */
        val defaultState: BrideLixPreviewState =
            BrideLixPreviewState(
                arguments = null,
                workoutDurationSeconds = 0,
                screenTitle = LocalizedStrings.EMPTY,
                cardType = CardType.MORNING,
                levelText = LocalizedStrings.EMPTY,
            )
    }
}
