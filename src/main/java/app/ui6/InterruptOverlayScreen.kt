/*
 * Stacks a title, a subtitle and three full-width buttons in a centred column over a black scrim
 * at 80% opacity. Each button only calls the callback passed in for it. The caller supplies
 * scrollState, so the scroll position lasts as long as the caller keeps that state.
 */
package app.ui6

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.button.SecondaryButton
import app.theme.ExtendedMaterialTheme
import app.ui.modifier.noRippleClickable
import app.ui.strings.UiText

/**
 * The workout player's interrupt (quit) overlay over the paused workout: continue, quit, or mark the
 * workout as complete. The dimmed panel takes every tap so nothing reaches the player beneath it.
 */
@Composable
fun factScreen(
    onContinue: () -> Unit,
    onQuit: () -> Unit,
    onComplete: () -> Unit,
    scrollState: ScrollState,
) {
    // verticalScroll comes after fillMaxSize, so content taller than the screen scrolls instead of
    // being cut off. Padding comes after the scroll, so the 48dp top and bottom space scrolls
    // along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f))
            .noRippleClickable {}
            .verticalScroll(scrollState)
            .padding(horizontal = 24.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title uses the primary text colour and the subtitle the secondary one, both centred
        // so wrapped lines stay balanced.
        Text(
            text = stringResource(R.string.player_interrupt_title),
            color = ExtendedMaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = stringResource(R.string.player_interrupt_subtitle),
            color = ExtendedMaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Continue is the only primary button. On screen the order is continue, complete, quit,
        // which differs from the parameter order.
        PrimaryButton(UiText.resource(R.string.player_interrupt_continue), onContinue, Modifier.fillMaxWidth())
        SecondaryButton(UiText.resource(R.string.player_interrupt_complete), onComplete, Modifier.fillMaxWidth())
        SecondaryButton(UiText.resource(R.string.player_interrupt_quit), onQuit, Modifier.fillMaxWidth())
    }
}
