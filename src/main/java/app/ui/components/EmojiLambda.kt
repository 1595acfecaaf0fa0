package app.ui.components

import androidx.compose.runtime.Composable
import app.ui6.EmojiHelpers
import k0.p_2

/**
 * Captures the arguments so emojiText can be invoked later as a composable.
 */
internal class EmojiLambda(
    private val emoji: String,
    private val duration: Long,
    private val modifier: p_2,
    private val flags: Long,
) {
    @Composable
    operator fun invoke() {
        EmojiHelpers.emojiText(emoji, duration, modifier, flags)
    }
}
