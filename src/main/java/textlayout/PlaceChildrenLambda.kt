/*
 * Invoked with a placement scope, it passes the held placeable and two zeros to p0_2.a_2.f.
 */
package textlayout

import H0.p0_2
import zj.r_2
import kotlin.jvm.functions.Function1

internal class PlaceChildrenLambda(
    private val placeable: p0_2,
) : r_2(1),
    Function1<p0_2.a_2, Unit> {
    override fun invoke(scope: p0_2.a_2) {
        p0_2.a_2.f(scope, placeable, 0, 0)
    }
}
