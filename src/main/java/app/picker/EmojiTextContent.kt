/*
 * Function object taking a composer and flags, which replays an emoji message composable with the
 * arguments captured in its fields. The variant field picks the call. With 0, EmojiMessage runs
 * with title and text cast to String. With any other value, AnnotatedEmojiMessage runs with both
 * cast to S0.c_2. If the text type does not match the variant, the cast throws a
 * ClassCastException.
 */
package app.picker

import Y.o_2
import Y.w_2
import app.ui6.EmojiMessages
import k0.p_2
import app.graphics.geometry.C_2

// Re-runs one of the two emoji message composables with the arguments it was first called with
internal class EmojiTextContent(
    val title: CharSequence,
    val text: CharSequence,
    val emojiImage: w0.c_2,
    val modifier: p_2?,
    val titleMaxLines: Int,
    val textMaxLines: Int,
    val titleColor: Long,
    val textColor: Long,
    val colorFilter: C_2?,
    val changed: Int,
    val defaults: Int,
    val variant: Int,
) : (o_2, Int) -> Unit {
    /**
     * The recomposeFlags argument is not used. Each call derives its flags from the captured
     * changed value instead.
     */
    override fun invoke(composer: o_2, recomposeFlags: Int) {
        when (variant) {
            // Setting the lowest bit happens before w_2.N, so for example changed = 6 becomes 6 or
            // 1 = 7.
            0 -> EmojiMessages.EmojiMessage(
                title as String,
                text as String,
                emojiImage,
                modifier,
                titleMaxLines,
                textMaxLines,
                titleColor,
                textColor,
                colorFilter,
                composer,
                w_2.N(changed or 1),
                defaults
            )

            else -> EmojiMessages.AnnotatedEmojiMessage(
                title as S0.c_2,
                text as S0.c_2,
                emojiImage,
                modifier,
                titleMaxLines,
                textMaxLines,
                titleColor,
                textColor,
                colorFilter,
                composer,
                w_2.N(changed or 1),
                defaults
            )
        }
    }
}
