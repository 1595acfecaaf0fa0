package app.ui6

import H.d_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.theme.ExtendedColors
import app.effects.TextStyles
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import kotlinx.coroutines.delay

@Composable
fun TitledButton(
    title: ResourceString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color
) {
    // reading the scheme ties recomposition to theme changes
    MaterialTheme.colorScheme
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Clipping first keeps the background and the click ripple within the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .background(colors.backgroundSecondary, RectangleShape)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title.resolve(),
            color = color,
            style = TextStyles.withFontStyleItalic(MaterialTheme.typography.titleSmall),
        )
    }
}

@Composable
fun OtpDigitBox(
    index: Int,
    otp: String,
    focused: Boolean,
    modifier: Modifier = Modifier
) {
    // Only the box just after the last entered digit is current, and once otp fills every box,
    // none is.
    val isCurrent = otp.length == index
    val char: String = if (index in otp.indices) otp[index].toString() else ""
    var cursorVisible by remember { mutableStateOf(true) }

    // cursor blink
    LaunchedEffect(isCurrent) {
        cursorVisible = true
        while (isCurrent) {
            delay(500)
            cursorVisible = !cursorVisible
        }
    }

    // reading the scheme ties recomposition to theme changes
    MaterialTheme.colorScheme
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Box(
        modifier = modifier
            .background(colors.backgroundSecondary, RoundedCornerShape(8.dp))
            .size(52.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = char,
            color = colors.textMain,
            style = MaterialTheme.typography.bodyLarge
        )
        AnimatedVisibility(visible = isCurrent && focused && cursorVisible) {
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .height(24.dp)
                    .background(LocalContentColor.current)
            )
        }
    }
}


@Composable
fun SheetContent(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit
) {
    // column slots are recomputed only when the columns, spacing or padding change
    val slots = remember(columns, horizontalArrangement, contentPadding) {
        d_2 { constraints ->
            gridSlots(constraints, columns, horizontalArrangement, contentPadding)
        }
    }
    ItemTreeContainer.Grid(
        modifier,
        state,
        slots,
        contentPadding,
        reverseLayout,
        flingBehavior,
        userScrollEnabled,
        verticalArrangement,
        horizontalArrangement,
        content
    )
}

@Composable
fun OtpTextField(
    otp: String,
    enabled: Boolean,
    focused: Boolean,
    onOtpChange: (String) -> Unit,
    modifier: Modifier
) {
    BasicTextField(
        value = TextFieldValue(otp, TextRange(otp.length)),
        onValueChange = { onOtpChange(it.text) },
        modifier = modifier,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        decorationBox = {
            OtpDigitRow(otp, focused)
        }
    )
}

/** Throws unless both packed text units carry the same, specified unit type. */
fun requireSameUnitType(first: Long, second: Long) {
    // Unspecified is checked first because two unspecified values both have zero unit bits and
    // would otherwise pass the equality check below.
    if (isUnspecifiedUnit(first) || isUnspecifiedUnit(second)) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
    require(TextUnitType(first and 0xff00000000L) == TextUnitType(second and 0xff00000000L)) {
        "Cannot perform operation for " + TextUnitType(first and 0xff00000000L) +
            " and " + TextUnitType(second and 0xff00000000L)
    }
}

fun doubleToSp(value: Double): Long = packUnit(0x100000000L, value.toFloat())

fun intToSp(value: Int): Long = packUnit(0x100000000L, value.toFloat())

/**
 * The unit type sits in bits 32 to 39, and all zero there means unspecified.
 */
fun isUnspecifiedUnit(packed: Long): Boolean = (packed and 0xff00000000L) == 0L

/**
 * Interpolates the float values held in the low 32 bits and keeps the unit of start, so 10 and 20
 * at fraction 0.25 give 12.5.
 */
fun lerpUnit(fraction: Float, start: Long, stop: Long): Long {
    requireSameUnitType(start, stop)
    // The float is stored as raw bits and packUnit masks them to 32 bits. Without that mask a
    // negative value would sign-extend into the unit bits: -1f must give 0xBF800000, not
    // 0xFFFFFFFFBF800000.
    return packUnit(
        start and 0xff00000000L,
        lerp(Float.fromBits(start.toInt()), Float.fromBits(stop.toInt()), fraction)
    )
}

/** Packs a unit type (upper bits) and a float value (lower 32 bits) into one long. */
fun packUnit(unitType: Long, value: Float): Long =
    unitType or (value.toBits().toLong() and 0xffffffffL)
