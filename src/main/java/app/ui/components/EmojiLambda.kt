/*
 * Captures the arguments for the emoji text composable and replays them each time the object is
 * invoked.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui6.EmojiHelpers
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

internal class EmojiLambda(
    private val emoji: String,
    private val duration: Color,
    private val modifier: Modifier,
    private val flags: TextUnit,
) {
    @Composable
    operator fun invoke() {
        // duration is a Color and flags a TextUnit; all four values are passed through in
        // constructor order.
        EmojiHelpers.emojiText(emoji, duration, modifier, flags)
    }
}
