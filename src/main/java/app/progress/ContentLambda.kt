/*
 * Holds every argument of one ColoredProgressButton call and repeats that call when invoked with a
 * Composer as the first argument. The second invoke argument is not read, and changedFlags is
 * passed through unchanged.
 */
package app.progress

import app.border.BorderSpec
import app.effects.TextStyle2
import app.graphics.ShapeSpec
import app.layout.PaddingSpec
import app.modifier.UiModifier
import app.runtime.Composer
import app.runtime.updateChangedFlags
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ContentLambda(
    val content: ProgressState,
    val onClick: Function0<Unit>,
    val color: Long,
    val background: Long,
    val textStyle: TextStyle2,
    val modifier: UiModifier?,
    val enabled: Boolean,
    val shape: ShapeSpec?,
    val border: BorderSpec?,
    val padding: PaddingSpec?,
    val changed: Int,
    val changedFlags: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer

        // Bit 0 is set on the stored mask before updateChangedFlags. For example, changed = 4
        // becomes 5.
        val rhs1 = updateChangedFlags(changed or 1)

        ColoredProgressButton(
            content, onClick, color, background, textStyle, modifier, enabled, shape, border,
            padding, composer, rhs1, changedFlags
        )
    }
}
