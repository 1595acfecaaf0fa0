/*
 * Draws the tutorial's popup bubble with Material 3 text and the app's extended colours. The
 * bubble is a TriangleContainer whose pointer side and position come from the caller. Inside it, a
 * column stacks the bold title, the optional body text and, only when a next action exists, a
 * bottom row. That row holds the step counter on the left and the back and next actions pushed to
 * the right, both drawn by drawActionRow. The next action's label switches between next and done.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.progress.TriangleConfig
import app.progress.TriangleContainer
import app.progress.TriangleOffset
import app.progress.TrianglePosition
import app.theme.ExtendedMaterialTheme
import app.ui.strings.ResourceString
import app.ui.strings.UiText

/** The tutorial's popups (app/tutorial PlaybackSettings): a bubble pointing at its target. */
object ThemedSections {
    /**
     * A bubble with a pointer on its [direction] side at [offset]: [title], the optional [text] and,
     * when [onPositive] is given, a row with the step counter [retry], a back action ([onNegative], if
     * any) and the next action; on the last step ([isNegativeOptional]) the next action reads "Got it".
     */
    @Composable
    fun showContentDialog(
        title: UiText,
        modifier: Modifier = Modifier,
        text: UiText? = null,
        retry: UiText? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
        isNegativeOptional: Boolean = false,
        direction: TrianglePosition = TrianglePosition.Top,
        offset: TriangleOffset = TriangleOffset.Relative(0.5f),
    ) {
        // Colours come from ExtendedMaterialTheme, not the Material colour scheme. The bubble fill
        // is accentWhite and all text is textBlack.
        val colors = ExtendedMaterialTheme.colors
        // The caller's direction and offset go into TriangleConfig with fixed 10 dp and 20 dp
        // values, so every tutorial bubble shares the same pointer shape.
        TriangleContainer(
            modifier,
            TriangleConfig(10.dp, 20.dp, direction, offset),
            12.dp,
            colors.accentWhite,
            PaddingValues(16.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title.resolve(), color = colors.textBlack, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                if (text != null) {
                    Text(text.resolve(), color = colors.textBlack, style = MaterialTheme.typography.bodySmall)
                }
                // Without onPositive, the whole action row is left out, even when retry or
                // onNegative are given; such a bubble has only title and text.
                if (onPositive != null) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        if (retry != null) {
                            Text(retry.resolve(), color = colors.textBlack, style = MaterialTheme.typography.bodySmall)
                        }
                        // The weighted spacer takes all free width, so the counter stays at the
                        // start and the actions at the end even when retry is null.
                        Spacer(Modifier.weight(1f))
                        if (onNegative != null) {
                            // The back action receives the same two colours as the next action but
                            // in swapped order, so the two are drawn with opposite colours. It
                            // also gets an 8 dp end gap from the next action.
                            drawActionRow(ResourceString(R.string.tutorial_back), colors.textBlack, colors.accentWhite, onNegative, Modifier.padding(end = 8.dp))
                        }
                        // isNegativeOptional only picks the label, done instead of next; the click
                        // still goes to onPositive in both cases.
                        drawActionRow(
                            ResourceString(if (isNegativeOptional) R.string.tutorial_done else R.string.tutorial_next),
                            colors.accentWhite,
                            colors.textBlack,
                            onPositive,
                            Modifier,
                        )
                    }
                }
            }
        }
    }
}
