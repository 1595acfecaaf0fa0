/*
 * Wraps one of two composable calls, QuestionExplanation or showSectionHeader, as a two-argument
 * function that takes the Composer. The two constructors take the same values in a different
 * parameter order, and that order alone sets kind. Which call runs therefore depends on which
 * overload the caller uses.
 */
package app.events

import androidx.compose.runtime.Composer
import Y.w_2
import app.app.occasion.showSectionHeader
import app.ui6.QuestionExplanation
import androidx.compose.ui.Modifier

class ExplanationLambda : Function2<Any, Any, Unit> {
    val kind: Int
    val questionExplanation: String
    val modifier: p_2
    val enabled: Boolean
    val changed: Int

    constructor(questionExplanation: String, modifier: p_2, enabled: Boolean, changed: Int) {
        kind = 1
        this.questionExplanation = questionExplanation
        this.modifier = modifier
        this.enabled = enabled
        this.changed = changed
    }

    constructor(questionExplanation: String, enabled: Boolean, modifier: p_2, changed: Int) {
        kind = 0
        this.questionExplanation = questionExplanation
        this.enabled = enabled
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Any, flags: Any) {
        composer as Composer
        when (kind) {
            0 -> {
                // The low bit of changed is always set before the value passes through w_2.N and
                // goes on as the flags.
                val updatedFlags = w_2.N(changed or 1)
                QuestionExplanation(updatedFlags, composer, questionExplanation, modifier, enabled)
            }
            else -> {
                val updatedFlags = w_2.N(changed or 1)
                showSectionHeader(updatedFlags, composer, questionExplanation, modifier, enabled)
            }
        }
    }
}
