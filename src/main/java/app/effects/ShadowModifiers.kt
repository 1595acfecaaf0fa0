/*
 * Extension helpers that wrap a receiver: dim passes its colour and alpha to a ContentDrawLambda,
 * drawGradient forwards colours, offset and extent, and scrollShadows attaches a
 * ComposedShadowModifier.
 */
package app.effects

import G.D_2
import K0.N0_2
import androidx.compose.ui.Modifier
import app.graphics.geometry.C_2

fun p_2.dim(
    colorValue: Long = C_2.c,
    alpha: Float = 0.3f,
): p_2 =
    androidx.compose.ui.draw.a_2.c(
        this,
        ContentDrawLambda(colorValue, alpha),
    )

fun t0.f_2.drawGradient(
    extent: Float,
    offset: Long,
    gradientColors: List<Long>,
) {
    t0.f_2.Y(this, r0.u_2.a_2.c(r0.u_2.a, gradientColors, offset, extent), extent, offset)
}

/**
 * The variant is fixed at 0, so the D_2 cast always applies, and the elevation is always 8.
 */
fun p_2.scrollShadows(
    scrollState: D_2,
    ambientColor: Long = C_2.b(C_2.d, 0.2f),
    spotColor: Long,
): p_2 =
    k0.r_2.b(
        this,
        N0_2.a,
        ComposedShadowModifier(
            elevation = 8f,
            ambientColor = ambientColor,
            spotColor = spotColor,
            scrollState = scrollState,
            variant = 0,
        ),
    )
