@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.effects

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.ui6.D4_2
import mj.y_2
import app.graphics.geometry.C_2

class GradientBackgroundModifier(
    val startColor: Long,
    val middleColor: Long,
    val endColor: Long
) : yj.c_2<Any?, Any?, Any?, Any?> {

    override fun e(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val modifier = receiver as androidx.compose.ui.Modifier
        val c = composer as androidx.compose.runtime.ComposerImpl
        c.Z(1904432035)
        val list = y_2.i(
            C_2(startColor),
            C_2(middleColor),
            C_2(endColor)
        )
        val density =
            (c.m(LocalConfiguration) as Configuration)
                .screenHeightDp
                .toFloat()
        val left =
            (c.m(LocalConfiguration) as Configuration)
                .screenWidthDp
                .toFloat()
        // Half the screen height, converted by D4_2.f, becomes the gradient radius.
        val width =
            D4_2.f(density, c) / 2
        c.Z(945438571)
        // Any change in screen size or colors rebuilds the draw lambda; otherwise it is reused.
        val inputsChanged = c.e(width) or c.e(left) or c.h(list) or c.e(density)
        var remembered = c.P()
        if (inputsChanged || remembered === androidx.compose.runtime.Composer.Empty) {
            // The constructor takes radius, size, colors, then width, so screen width is passed as
            // size and screen height as width.
            remembered = GradientDrawLambda(
                width,
                left,
                list,
                density
            )
            c.j0(remembered)
        }
        val function = remembered as Function1<*, *>
        c.t(false)
        val result = androidx
            .compose
            .ui
            .draw
            .a_2
            .a(
                modifier,
                function
            )
        c.t(false)
        return result
    }
}
