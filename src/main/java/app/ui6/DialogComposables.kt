package app.ui6

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors
import app.util3.Transformer
import app.style.emphasized
import app.text.ScreenTitle
import app.text.TitleText
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalDarkTheme
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.min

/**
 * Draws a 56dp row padded below the status bar, with the title at the start and a close icon at
 * the far end. When titleClickable is true, both the title text and a trailing icon call
 * onTitleClick without a ripple, while the close icon uses the standard ripple clickable.
 */
@Composable
fun DialogTopBar(
    title: UiText,
    titleClickable: Boolean,
    onTitleClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a clickable title gets the tap handler, so a plain title ignores taps.
        val titleModifier = if (titleClickable) Modifier.clickableWithoutRipple(onClick = onTitleClick) else Modifier
        Text(
            text = title.asString(),
            modifier = titleModifier
                .padding(start = 16.dp)
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleLarge.emphasized()
        )
        if (titleClickable) {
            Icon(
                painter = painterResource(2131231058),
                contentDescription = null,
                modifier = Modifier
                    .clickableWithoutRipple(onClick = onTitleClick)
                    .padding(start = 12.dp, end = 16.dp)
                    .padding(vertical = 8.dp),
                tint = extendedColors().iconTint
            )
        }
        // The weighted spacer takes all leftover width, which pushes the close icon to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(2131231125),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onCloseClick)
                .padding(16.dp),
            tint = extendedColors().iconTint
        )
    }
}

/**
 * Reads the extended colour set from the composition and throws IllegalStateException if the
 * current value is null or not an ExtendedColors.
 */
@Composable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Returns a composable lambda instead of drawing anything, so callers can pass it as a slot. The
 * captured arguments go to ScreenContent each time the lambda runs.
 */
fun TitleSlot(
    title: ScreenTitle = ScreenTitle.Empty,
    icon: Painter? = null,
    titleSlot: (@Composable () -> Unit)? = null
): @Composable () -> Unit = {
    ScreenContent(title, titleSlot, icon)
}

/**
 * Uses the same slot pattern: the title and the optional block are captured and handed to
 * RenderTitled when the lambda runs.
 */
fun TitledContent(
    title: TitleText,
    block: (@Composable () -> Unit)?
): @Composable () -> Unit = {
    RenderTitled(title, block)
}

/**
 * Divides a by b and rounds by mode. It starts from truncated division and then decides whether to
 * step the quotient one unit away from zero; a b of zero throws ArithmeticException from the
 * division. Example: -7 / 2 with HALF_EVEN gives quotient -3, remainder -1 and signum -1; the
 * remainder is an exact half and the quotient is odd, so the result is -4.
 */
fun divideRounded(a: Long, b: Long, mode: RoundingMode): Long {
    val quotient = a / b
    val remainder = a - b * quotient
    // An exact division needs no rounding under any mode.
    if (remainder == 0L) {
        return quotient
    }
    // -1 when the exact result is negative, +1 otherwise
    val signum = ((a xor b) shr 63).toInt() or 1
    val increment: Boolean = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (remainder != 0L) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = abs(remainder)
            // Compares twice the absolute remainder with the absolute divisor without doubling,
            // which could overflow; a result of zero means an exact tie.
            val compareToHalf = absRemainder - (abs(b) - absRemainder)
            if (compareToHalf == 0L) {
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
            } else {
                compareToHalf > 0L
            }
        }
        else -> throw AssertionError()
    }
    return if (increment) quotient + signum else quotient
}

// Binary GCD of two non-negative values.
fun gcd(a: Long, b: Long): Long {
    checkNonNegative(a, "a")
    checkNonNegative(b, "b")
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // Removing the factors of two makes both working values odd; the shared power of two is put
    // back on return.
    val aTwos = java.lang.Long.numberOfTrailingZeros(a)
    var x = a shr aTwos
    val bTwos = java.lang.Long.numberOfTrailingZeros(b)
    var y = b shr bTwos
    // Each pass sets y to the smaller value and x to the odd part of their difference, without
    // branches. Example gcd(12, 18): x=3 and y=9; delta -6 gives y=3 and x=3, so the loop ends and
    // 3 shl min(2,1) returns 6.
    while (x != y) {
        val delta = x - y
        // minDeltaOrZero equals delta when delta is negative and 0 otherwise, so absDelta is the
        // absolute difference and y plus it is the smaller value.
        val minDeltaOrZero = (delta shr 63) and delta
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
        y += minDeltaOrZero
        x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
    }
    return x shl min(aTwos, bTwos)
}

// Multiplies two longs, clamping to Long.MIN_VALUE / Long.MAX_VALUE on overflow.
fun saturatedMultiply(a: Long, b: Long): Long {
    // Sums the leading sign bits of both operands; a total above 65 means the product fits in 64
    // bits.
    val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
        java.lang.Long.numberOfLeadingZeros(a.inv()) +
        java.lang.Long.numberOfLeadingZeros(b) +
        java.lang.Long.numberOfLeadingZeros(b.inv())
    if (leadingZeros > 65) {
        return a * b
    }
    // Adds one to Long.MAX_VALUE when the signs differ, which wraps to Long.MIN_VALUE, so limit
    // takes the sign of the true product.
    val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
    // Fewer than 64 sign bits means the product must overflow, and a negative a times
    // Long.MIN_VALUE also overflows.
    if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))) {
        return limit
    }
    // In the remaining borderline range the product is computed and then checked by dividing it
    // back by a.
    val result = a * b
    if (a != 0L && result / a != b) {
        return limit
    }
    return result
}
