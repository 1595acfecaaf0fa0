package app.effects

import androidx.compose.ui.graphics.Color

/**
 * Every kind, including values outside 0 to 4, returns the same thing: a new Color built from value,
 * created fresh on each invoke.
 */
class LongValueFactory(@JvmField val value: Long, @JvmField val kind: Int) : Function0<Any> {

    // kotlin.jvm.functions.Function0
    override fun invoke(): Any {
        when (this.kind) {
            0 ->
                return Color(this.value.toULong())
            1 ->
                return Color(this.value.toULong())
            2 ->
                return Color(this.value.toULong())
            3 ->
                return Color(this.value.toULong())
            4 ->
                return Color(this.value.toULong())
            else ->
                return Color(this.value.toULong())
        }
    }
}
