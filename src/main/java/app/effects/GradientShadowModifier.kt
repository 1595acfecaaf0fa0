@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.effects

import K0.x0_2

class GradientShadowModifier(
    val colorStart: Long,
    val colorEnd: Long,
    val startDp: Float,
    val endDp: Float
) : yj.c_2<Any?, Any?, Any?, Any?> {

    override fun e(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val modifier = receiver as androidx.compose.ui.Modifier
        val c = composer as androidx.compose.runtime.ComposerImpl
        c.Z(-1064559668)
        val density = c.m(x0_2.f) as f1.c_2
        val empty = androidx.compose.runtime.Composer.Empty

        c.Z(1507116822)
        val colorStart = this.colorStart
        val startColorChanged = c.g(colorStart)
        var rememberedStartColor = c.P()
        // The color lambda is rebuilt only when colorStart changes or the slot is still empty;
        // otherwise the remembered one is reused.
        if (startColorChanged || rememberedStartColor === empty) {
            rememberedStartColor = ColorLambda(colorStart, 0)
            c.j0(rememberedStartColor)
        }
        val function = rememberedStartColor as Function0<*>
        c.t(false)

        c.Z(1507118361)
        val colorEnd = this.colorEnd
        val endColorChanged = c.g(colorEnd)
        var rememberedEndColor = c.P()
        if (endColorChanged || rememberedEndColor === empty) {
            rememberedEndColor = ColorLambda(colorEnd, 1)
            c.j0(rememberedEndColor)
        }
        val function1 = rememberedEndColor as Function0<*>
        c.t(false)

        c.Z(1507120005)
        val startDp = this.startDp
        // Density is part of the key because the dp value is converted with it, so a density
        // change rebuilds the lambda.
        val startDpChanged = c.e(startDp) or c.h(density)
        var rememberedStartDp = c.P()
        if (startDpChanged || rememberedStartDp === empty) {
            rememberedStartDp = DensityDpLambda(startDp, density, 0)
            c.j0(rememberedStartDp)
        }
        val function2 = rememberedStartDp as Function0<*>
        c.t(false)

        c.Z(1507122120)
        val endDp = this.endDp
        val endDpChanged = c.e(endDp) or c.h(density)
        var rememberedEndDp = c.P()
        if (endDpChanged || rememberedEndDp === empty) {
            rememberedEndDp = DensityDpLambda(endDp, density, 1)
            c.j0(rememberedEndDp)
        }
        val function3 = rememberedEndDp as Function0<*>
        c.t(false)

        // SwitchLambda takes start color, start dp, end color, end dp, which is not the order they
        // are built above.
        val custom = androidx.compose.ui.draw.a_2.b(
            modifier,
            SwitchLambda(function, function2, function1, function3)
        )
        // Closes the outer group opened before density is read; every Z needs a matching t(false).
        c.t(false)
        return custom
    }
}
