/*
 * Computes, on each call, how far the bottom sheet has moved from its peek position toward the
 * position where its whole measured content is visible. It combines the container's max height,
 * the measured content height held in mutable state, the peek height and the sheet's live offset,
 * so the result changes as the sheet drags. It yields 0 until the content height has been set and
 * the sheet offset can be read.
 */
package app.booking.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import app.ui4.ScaffoldState
import app.ui6.dpToPxWith
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.ranges.coerceIn

class SheetFractionCalculator(
    private val scope: BoxWithConstraintsScope,
    private val density: Density,
    private val peekHeightDp: Dp,
    private val bottomSheetContentHeightPx: MutableState<Int?>,
    private val scaffoldState: ScaffoldState
) : () -> Float {
    // Expansion fraction of the sheet between its peek and full-content positions,
    // rounded to two decimals; 0 while the content height or offset is unknown.
    override fun invoke(): Float = run {
        val sheetMaxPx = dpToPxWith(scope.maxHeight, density)
        val contentPx = bottomSheetContentHeightPx.value

        // Example: max 800 px and content 500 px give minOffset 300; with peek 100 px, offset 200
        // gives frac 0.5, offset 100 gives 1. If requireOffset throws, runCatching turns it into
        // null and the result is 0.
        contentPx
            ?.let { (sheetMaxPx - it).coerceAtLeast(0f) }
            ?.let { minOffsetPx ->
                with(density) { peekHeightDp.toPx() }
                    .let { peekPx ->
                        runCatching { scaffoldState.bottomSheetState.requireOffset() }
                            .getOrNull()
                            ?.let { offsetPx ->
                                (offsetPx - minOffsetPx) / (peekPx - minOffsetPx)
                            }
                    }
            }
            ?.let { frac ->
                val reversed = 1f - frac
                when {
                    // When peek equals minOffset the division is by zero, giving NaN or infinity,
                    // and the sheet is reported as fully expanded.
                    reversed.isNaN() || reversed.isInfinite() -> 1f
                    else -> {
                        // Locale.ENGLISH forces a dot separator so toFloat can parse the text,
                        // e.g. 0.456 becomes "0.46".
                        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
                        format.roundingMode = RoundingMode.HALF_UP
                        format.format(reversed.coerceIn(0f, 1f)).toFloat()
                    }
                }
            }
            ?: 0f
    }
}
