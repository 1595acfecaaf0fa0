package app.cards

import app.ui.cards.CardStyle
import app.ui.strings.UiText

/** One page of the workout summary's card picker: the card's style and title. */
data class WorkoutCard(val style: CardStyle, val title: UiText)
