/*
 * Renders the workout-complete feelings screen from a HighlightBenefitsState and reports every
 * user action through onNewEvent. When state.error is set, the whole screen is replaced by a retry
 * screen that sends RetryClick. Otherwise a column shows the title, the subtitle, a scrollable
 * grid of emoji buttons and a continue chip. Emoji buttons send OnEmojiClick and the chip sends
 * ContinueClick. The selection itself lives in the state that is passed in, so this composable
 * keeps only a remembered row split and the scroll position.
 */
package app.ui.handler

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.benefits.highlight.ContinueClick
import app.benefits.highlight.HighlightBenefitsEvent
import app.benefits.highlight.HighlightBenefitsState
import app.benefits.highlight.OnEmojiClick
import app.benefits.highlight.RetryClick
import app.theme.LocalExtendedColors
import app.ui.ReferenceCallback
import app.button.OutlinedChip
import app.ui.strings.UiText
import app.ui.text.adaptiveTextStyle as appStyle
import app.theme.AppColors
import app.theme.LocalSpacing
import app.ui6.UiHelpers.RetryErrorScreen
import app.ui6.drawActionButton

@Composable
internal fun HighlightBenefitsScreen(
    state: HighlightBenefitsState,
    onNewEvent: ReferenceCallback,
) {
    // The error branch takes over the whole screen, so none of the content below is drawn while an
    // error is present.
    state.error?.let {
        RetryErrorScreen { onNewEvent(RetryClick) }
    } ?: run {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // resolve() turns the UiText into a string during composition, so the title follows
            // whatever the view model last put into state.
            Text(
                text = state.title.resolve(),
                textAlign = TextAlign.Center,
                style = appStyle(MaterialTheme.typography.displayLarge),
            )
            // If the composition local holds anything other than AppColors, composition fails
            // here. The screen therefore has to run inside a theme that provides AppColors.
            val extendedColors = LocalExtendedColors.current as? AppColors
                ?: throw IllegalStateException(
                    "No instance of ${AppColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = state.subtitle.resolve(),
                modifier = Modifier.padding(top = 12.dp),
                color = extendedColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
            // Emojis are laid out three per row
            val emojiRows = remember(state.emojis) { state.emojis.chunked(3) }
            // weight(1f) gives this column all the height left over between the subtitle and the
            // chip. The grid scrolls inside that space while the chip stays at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(top = LocalSpacing.current.medium),
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
            ) {
                // The rows come from the remembered chunked list, which is rebuilt only when
                // state.emojis changes.
                emojiRows.forEach { actionsChunk ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Each button has weight(1f), so the buttons in a row share its width
                        // equally. A shorter last row stretches its buttons: seven emojis give
                        // rows of 3, 3 and 1, and the last button fills the whole row.
                        actionsChunk.forEach { content ->
                            drawActionButton(
                                iconResId = content.emoji.icon,
                                title = content.emoji.title.resolve(),
                                isSelected = content.selected,
                                onClick = {
                                    onNewEvent(
                                        OnEmojiClick(content.emoji),
                                    )
                                },
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
            }

            // The chip stays disabled until at least one emoji is selected, so ContinueClick is
            // only sent when there is a selection.
            OutlinedChip(
                text = UiText.resource(2131886133),
                onClick = { onNewEvent(ContinueClick) },
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                enabled = state.selectedEmojis.isNotEmpty()
            )
        }
    }
}
