/*
 * Lays out the program description screen as a scrolling column holding the content card, the
 * section list and a bottom spacer, with a start button pinned over the column's bottom edge. Card
 * events are forwarded to onEvent, while the button always sends ProgramStart.
 */
package app.program.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.button.PrimaryButton as TextBlock
import app.progress.buttonHeight as contentHeight
import app.program.ProgramMarker
import app.program.ProgramStart
import app.program.MelleRaSeriesState
import app.ui.strings.UiText
import app.ui6.ContentCard
import app.ui6.SectionList

class ProgramContentComposable(
    private val onEvent: (ProgramMarker) -> Unit,
    private val state: MelleRaSeriesState,

    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                ContentCard(
                    state = state,
                    modifier = Modifier,
                    onEvent = { onEvent(it) },
                )
                SectionList(
                    items = state.bodyItems,
                    modifier = Modifier,
                )
                // Adds space equal to the button height so the last section can scroll clear of
                // the overlaid button.
                Spacer(Modifier.height(contentHeight()))
            }
            val text = UiText.resource(2131886986)
            // Drawn after the column inside the Box, so it sits on top of the scrolling content.
            TextBlock(
                text = text,
                onClick = { onEvent(ProgramStart) },
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

}
