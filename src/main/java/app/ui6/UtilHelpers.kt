/*
 * Geometry, layout and utility helpers: Offset extensions that build Rects, a composable
 * radio-style row with an optional secondary line, an inclusive random-int helper, and a suspend
 * wrapper around a blocking function.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import app.effects.TextStyles
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import kotlin.ranges.IntRange
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Builds a square with side 2 * radius centred on this offset, e.g. Offset(10, 10) with radius 5
 * gives Rect(5, 5, 15, 15).
 */
fun Offset.rectAround(radius: Float): Rect {
    return Rect(
        this.x - radius,
        this.y - radius,
        this.x + radius,
        this.y + radius
    )
}

/**
 * Treats this offset as the top-left corner and extends right and down by size, e.g. Offset(2, 3)
 * with Size(4, 5) gives Rect(2, 3, 6, 8).
 */
fun Offset.rectFromOffsetAndSize(size: Size): Rect =
    Rect(x, y, size.width + x, size.height + y)


@Composable
fun selectableTitleRow(
    title: UiText,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    second: UiText? = null
) {
    // The whole row carries the selectable modifier with the radio role, so a tap anywhere on it
    // calls onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick leaves click handling to the row's selectable modifier, so the button
        // does not handle taps on its own.
        RadioButton(selected = selected, onClick = null)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(
                text = title.asString(),
                style = TextStyles.withFontStyleBold(MaterialTheme.typography.titleSmall),
            )
            second?.let {
                val text = it.asString()
                val style = MaterialTheme.typography.bodySmall
                MaterialTheme.colorScheme
                // Throws when the composition local is not an ExtendedColors instance.
                val extendedColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = text,
                    color = extendedColors.textSecondary,
                    style = style
                )
            }
        }
    }
}


/**
 * Returns a value in range with both ends included. Random.nextInt(from, until) excludes until, so
 * the last bound gets one added, e.g. 1..6 becomes nextInt(1, 7).
 */
fun Random.Default.nextIntInRange(range : IntRange) : Int {
    return when  {
        range.isEmpty() ->
            throw IllegalArgumentException("Cannot get random in empty range: $range")

        range.last < Int.MAX_VALUE ->
            Random.nextInt(range.first, range.last + 1)
        // Used when last is Int.MAX_VALUE and adding one would overflow. The bounds shift down by
        // one and the result shifts back up, covering first..MAX_VALUE.
        range.first > Int.MIN_VALUE ->
            Random.nextInt(range.first - 1, range.last) + 1
        else ->
            nextInt()

    }
}

/**
 * Merging EmptyCoroutineContext leaves the caller's context unchanged, so function runs on the
 * caller's current dispatcher.
 */
suspend fun <T> runInDefaultContext(function: () -> T): T? {
    return withContext(EmptyCoroutineContext) { function() }
}
