/*
 * A (Composer, Int) -> Unit that renders ObmeTiaContent when kind is 0 and StartNewPlanSection
 * otherwise, with the same state, action and modifier. The flags given to invoke are ignored; the
 * stored changed flags, with the lowest bit set, are passed instead.
 */
package app.plan.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.plan5.ObmeTiaState
import app.settings.plan.StartNewPlanSection

class ScreenActionLambda(
    val state: ObmeTiaState,
    val action: Function1<Any?, Unit>,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> ObmeTiaContent(state, action, modifier, composer, updateChangedFlags(changed or 1))
            else -> StartNewPlanSection(state, action, modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
