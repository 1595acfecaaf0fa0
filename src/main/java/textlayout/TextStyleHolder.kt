/*
 * Exposes textState, a state computed by passing the fixed width and the origin style to the cache
 * object.
 */
package textlayout

import S0.l0_2
import Y.I_2
import Y.w_2
import i0.A_2
import app.ui6.U3_2

internal class TextStyleHolder(
    private val originTextStyle: l0_2,
    private val width: Long = U3_2.g(10),
) {
    private val cache = A_2()
    val textState: I_2<l0_2> = w_2.v {
        val currentWidth = width
        cache.b(currentWidth, originTextStyle)
    }
}
