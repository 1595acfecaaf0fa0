/*
 * Draws the stored text with one of four composables chosen by kind: 0 is QuestionText, 1 is
 * iconTextRow, 2 is Caption, and any other value is BulletPoint. Every branch gets the same text,
 * modifier and changed flags with the low bit set.
 */
package app.events

import androidx.compose.runtime.Composer
import Y.w_2
import app.listitem.Caption
import app.marketing.promotion.BulletPoint
import app.offers.iconTextRow
import app.ui6.QuestionText
import androidx.compose.ui.Modifier

class TextLambda(val text: String, val modifier: p_2, val changed: Int, val kind: Int) : Function2<Any, Any, Unit> {
    override fun invoke(composer: Any, flags: Any) {
        composer as Composer
        val updatedFlags = w_2.N(changed or 1)
        when (kind) {
            0 -> QuestionText(text, modifier, composer, updatedFlags)
            1 -> iconTextRow(text, modifier, composer, updatedFlags)
            2 -> Caption(text, modifier, composer, updatedFlags)
            else -> BulletPoint(text, modifier, composer, updatedFlags)
        }
    }
}
