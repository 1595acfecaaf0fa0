/*
 * Draws a horizontal row of workout steps, each a 40 dp circle above its duration text, joined by
 * 1 dp high connector lines. WorkoutList walks the states and draws only Filled ones, choosing the
 * circle by progress: a numbered outline for DEFAULT, a checkmark outline for COMPLETED, or an
 * accent-filled clickable microphone for IN_PROGRESS that fires the start callback. Every colour
 * comes from the ExtendedColors value read from the local composition value, and each helper casts
 * it again and throws IllegalStateException if it is missing or of another type. Trailing spacers
 * pad the row to four slots unless the extended default state is shown.
 */
package app.ui.status

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.style.asCounterStyle
import app.R
import app.theme.LocalExtendedColors as LocalContentColor
import app.theme.ExtendedColors

/**
 * Serves as both the circle diameter of every step icon and the fixed width of each padding slot.
 */
private val ItemSpacing = 40.dp

@Composable
fun WorkoutList(
    showExtendedDefaultState: Boolean,
    workouts: List<WorkoutState>,
    onStartClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        workouts.forEachIndexed { index, workout ->
            if (workout is WorkoutState.Filled) {
                // Index counts every entry, non-Filled ones included, so only the list's first
                // position skips its connector. The line takes the colour of the item it leads
                // into. The 20 dp top padding is half the 40 dp circle, so the line sits level
                // with the circle centres.
                if (index != 0) {
                    ConnectorLine(
                        state = workout.state,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .padding(top = 20.dp)
                            .height(1.dp)
                            .weight(1f)
                    )
                }
                WorkoutItem(
                    item = workout,
                    onCompletedClick = onStartClick
                )
            }
        }

        // Fill the remaining slots up to four items
        val emptyCount = 4 - workouts.size
        // The count uses the whole list size, including non-Filled entries. For example, 3 entries
        // leave 1 slot, drawn as a weighted spacer plus a 40 dp spacer, the same shape as a
        // connector plus an item. With more than four entries the count is negative and repeat
        // runs zero times.
        if (!showExtendedDefaultState && emptyCount != 0) {
            repeat(emptyCount) {
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(ItemSpacing))
            }
        }
    }
}

@Composable
private fun WorkoutItem(
    item: WorkoutState.Filled,
    onCompletedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconModifier = Modifier.size(ItemSpacing)
        // All three progress states are matched, so exactly one 40 dp icon is drawn per item.
        when (item.state) {
            WorkoutState.Filled.ProgressState.DEFAULT -> CounterText(number = item.workoutNumber, modifier = iconModifier)
            WorkoutState.Filled.ProgressState.COMPLETED -> CompletedIcon(modifier = iconModifier)
            WorkoutState.Filled.ProgressState.IN_PROGRESS -> InProgressButton(
                modifier = iconModifier,
                onClick = onCompletedClick
            )
        }
        // Only DEFAULT items show their duration in the main text colour. COMPLETED and
        // IN_PROGRESS both fall to the caption colour.
        val textColor = when (item.state) {
            WorkoutState.Filled.ProgressState.DEFAULT -> {
                MaterialTheme.colorScheme
                // The safe cast yields null, and so throws, whenever the provided value is not
                // ExtendedColors. These items must therefore sit under a theme that supplies one.
                val extendedColors = LocalContentColor.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                extendedColors.textMain
            }
            else -> {
                MaterialTheme.colorScheme
                val extendedColors = LocalContentColor.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                extendedColors.textCaption
            }
        }
        Text(
            modifier = Modifier
                .padding(top = 8.dp),
            text = item.duration.asString(),
            color = textColor,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shows the workout number inside a circular outline, drawn in a counter style derived from
 * displaySmall.
 */
@Composable
private fun CounterText(
    number: Int,
    modifier: Modifier = Modifier
) {
    MaterialTheme.colorScheme
    val borderColors = LocalContentColor.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Box(
        modifier = modifier.border(1.dp, borderColors.strokeColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        val text = number.toString()
        val style = MaterialTheme.typography.displaySmall.asCounterStyle()
        MaterialTheme.colorScheme
        val textColors = LocalContentColor.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The digits use strokeColor, the same colour as the outline around them, so number and
        // ring read as one mark.
        Text(
            text = text,
            color = textColors.strokeColor,
            style = style
        )
    }
}

@Composable
private fun InProgressButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The clip is applied before the background and clickable, so both the accent fill and the
    // click indication stay inside the circle.
    val clippedModifier = modifier.clip(CircleShape)
    MaterialTheme.colorScheme
    val backgroundColors = LocalContentColor.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Box(
        modifier = clippedModifier
            .background(backgroundColors.accentPrimary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon has no content description, so the button carries no spoken label of its own.
        val painter = painterResource(R.drawable.ic_mic)
        MaterialTheme.colorScheme
        val iconColors = LocalContentColor.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Icon(
            painter = painter,
            contentDescription = null,
            tint = iconColors.iconOnAccent
        )
    }
}

@Composable
private fun CompletedIcon(
    modifier: Modifier = Modifier
) {
    MaterialTheme.colorScheme
    val borderColors = LocalContentColor.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Completed steps use the caption colour for both the ring and the checkmark, matching the
    // caption-coloured duration text below them.
    Box(
        modifier = modifier.border(1.dp, borderColors.textCaption, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        val painter = painterResource(R.drawable.ic_checkmark)
        MaterialTheme.colorScheme
        val iconColors = LocalContentColor.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Icon(
            painter = painter,
            contentDescription = null,
            tint = iconColors.textCaption
        )
    }
}

@Composable
private fun ConnectorLine(
    state: WorkoutState.Filled.ProgressState,
    modifier: Modifier = Modifier
) {
    // A line leading into a DEFAULT step uses the stroke colour. Lines into COMPLETED or
    // IN_PROGRESS steps use the caption colour.
    val lineColor = when (state) {
        WorkoutState.Filled.ProgressState.DEFAULT -> {
            MaterialTheme.colorScheme
            val extendedColors = LocalContentColor.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extendedColors.strokeColor
        }
        else -> {
            MaterialTheme.colorScheme
            val extendedColors = LocalContentColor.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extendedColors.textCaption
        }
    }
    // The Box has no content, so its size comes only from the caller's modifier: height(1.dp) plus
    // weight(1f) stretch it across the space between two circles.
    Box(modifier.background(lineColor))
}
