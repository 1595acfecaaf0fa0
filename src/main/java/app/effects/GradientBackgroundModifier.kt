/*
 * Builds a draw modifier with gradients sized from the screen configuration. The three colors
 * become a list and the screen height and width in dp are read. The result of D4_2.f on the height
 * is halved. These four values are kept in a remembered GradientDrawLambda, which is passed with
 * the modifier to androidx.compose.ui.draw.a_2.a.
 */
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
        c.startReplaceGroup(1904432035)
        val list = y_2.i(
            C_2(startColor),
            C_2(middleColor),
            C_2(endColor)
        )
        // Despite its name, this holds the screen height in dp. It becomes GradientDrawLambda's
        // width, while left becomes its size and the halved value becomes its radius.
        val density =
            (c.consume(LocalConfiguration) as Configuration)
                .screenHeightDp
                .toFloat()
        val left =
            (c.consume(LocalConfiguration) as Configuration)
                .screenWidthDp
                .toFloat()
        val width =
            D4_2.f(density, c) / 2
        c.startReplaceGroup(945438571)
        val inputsChanged = c.changed(width) or c.changed(left) or c.changed(list) or c.changed(density)
        var remembered = c.rememberedValue()
        if (inputsChanged || remembered === androidx.compose.runtime.Composer.Empty) {
            remembered = GradientDrawLambda(
                width,
                left,
                list,
                density
            )
            c.updateRememberedValue(remembered)
        }
        val function = remembered as Function1<*, *>
        c.endReplaceGroup()
        val result = androidx
            .compose
            .ui
            .draw
            .a_2
            .a(
                modifier,
                function
            )
        c.endReplaceGroup()
        return result
    }
}
