package ui.animation

import kotlin.jvm.functions.Function1

class OpacityAdapter(
    val delegate: Any,
    val kind: Int,
) : Y4.c_2() {

    /**
     * Kind 0 casts delegate to Y4.c_2 and other kinds to a function, so a mismatched delegate
     * throws.
     */
    override fun a(frameInfo: Y4.b_2): Any? {
        return when (kind) {
            // For example, 40 becomes 102, and a null result stays null.
            0 -> {
                // Scales a 0..100 opacity from the wrapped callback to 0..255
                val percent = (delegate as Y4.c_2).a(frameInfo) as Float?
                percent?.times(2.55f)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as Function1<Y4.b_2, Any?>).invoke(frameInfo)
            }
        }
    }
}
