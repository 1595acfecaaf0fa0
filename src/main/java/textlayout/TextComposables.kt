/*
 * Renders text inside a Layout whose measure policy writes constraints, built from the incoming
 * width, into layoutSize. Composition reads layoutSize.value.a to build the style, so the style
 * follows the last measurement, or the initial value before any measurement.
 */
package textlayout

import S0.c_2
import S0.l0_2
import N.x_2
import Y.h0_2
import Y.w_2
import f1.b_2
import app.ui6.N3_2
import app.ui6.T3_2
import k0.p_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout

@Composable
fun Text(
    text: c_2,
    modifier: p_2,
    style: l0_2,
    onTextLayout: (Any?) -> Unit,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<*, *>,
    color: Long,
    autoSize: Boolean,
) {
    val layoutSize = remember { w_2.D(b_2(N3_2.b(0, 0, 15)), h0_2.A) }
    val textStyleForText =
        T3_2.e(text, style, maxLines, layoutSize.value.a, color, autoSize)
    // Remembered, so the policy and the state it writes stay the same across recompositions.
    val sizeTrackingMeasurePolicy = remember {
        SizeTrackingMeasurePolicy(layoutSize)
    }
    Layout(
        content = {
            x_2.b(
                text = text,
                style = textStyleForText,
                maxLines = maxLines,
                minLines = minLines,
                softWrap = softWrap,
                overflow = overflow,
                onTextLayout = onTextLayout,
                inlineContent = inlineContent
            )
        },
        modifier = modifier,
        measurePolicy = sizeTrackingMeasurePolicy
    )
}
