/*
 * Chooses what one Crossfade frame shows for a series-card state. EmptyCard draws themedIcon,
 * while a SeriesCard.Card is drawn by CardUi.renderCardBody with the callbacks and flags held
 * here.
 */
package ui.card

import androidx.compose.runtime.Composable
import app.ui.status2.EmptyCard
import app.ui.status2.SeriesCard
import app.ui.status2.themedIcon

internal class CardStateContent(
    private val onCardClick: () -> Unit,
    private val onJoinClick: () -> Unit,
    private val onActionClick: () -> Unit,
    private val highlighted: Boolean,
    private val showDivider: Boolean,
) {
    @Composable
    fun renderState(targetState: SeriesCard) {
        // Empty states ignore every stored callback and flag.
        when (targetState) {
            is EmptyCard -> themedIcon()
            is SeriesCard.Card -> CardUi.renderCardBody(
                card = targetState,
                onCardClick = onCardClick,
                onJoinClick = onJoinClick,
                onActionClick = onActionClick,
                highlighted = highlighted,
                showDivider = showDivider
            )
        }
    }
}
