/*
 * Shared Compose building blocks: a circular clickable icon that navigates back by default, title
 * and app-bar header rows, and a weight picker layout whose value wheels switch with the selected
 * measurement system. HeaderSection uses ClickableIcon as its default leading content, so a header
 * shows a back button unless content is replaced. wrapValues boxes raw values into FormatArgument
 * wrappers, and resolveValues turns them back into plain values, resolving localized text during
 * composition. The two create functions build composable lambdas that can fill these slots.
 */
@file:JvmName("UiComponents")
package app.ui6

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.effects.TextStyles
import app.ui.strings.BooleanArgument
import app.ui.strings.CharArgument
import app.ui.strings.DoubleArgument
import app.ui.strings.FloatArgument
import app.ui.strings.FormatArgument
import app.ui.strings.IntArgument
import app.ui.strings.LocalizedStringArgument
import app.ui.strings.LongArgument
import app.ui.strings.StringArgument
import app.ui.strings.UiText
import units2.MeasurementSystem
import app.onboarding14.WeightPickerState

// Without an explicit click action the icon navigates back.
@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    tint: Color = LocalContentColor.current,
    onClick: (() -> Unit)? = null
) {
    // This is null when no dispatcher owner is provided; the default click then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val action = onClick ?: { backDispatcher?.onBackPressed() }
    // Clipping before clickable keeps the press indication circular. Padding applied after
    // clickable lies inside the touch area, so the 16dp inset enlarges the target.
    val iconModifier = modifier.clip(CircleShape)
        .clickable { action() }.padding(16.dp)
    // With no icon given, a fixed drawable resource is used.
    Icon(
        painter = icon ?: painterResource(2131231061), contentDescription = null, modifier = iconModifier, tint = tint
    )
}

@Composable
fun TitleRow(
    title: String,
    modifier: Modifier = Modifier,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null
) {
    // heightIn keeps the row at least 48dp tall even when the title and slots are smaller.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The slots run in this RowScope, so they can use weight and align.
        startContent?.invoke(this)
        Text(
            text = title,
            style = TextStyles.withFontStyleItalic(
                MaterialTheme.typography.h3
            )
        )
        endContent?.invoke(this)
    }
}

@Composable
fun HeaderSection(
    header: UiText,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    content: @Composable () -> Unit = { ClickableIcon() },
    trailingContent: (@Composable () -> Unit)? = null
) {
    // With a transparent background and no elevation, only the content shows. statusBarsPadding
    // places it below the status bar, and spacing is applied only at the end.
    TopAppBar(
        modifier = modifier.statusBarsPadding(),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        contentPadding = PaddingValues(end = spacing)
    ) {
        content()
        Text(text = header.resolve())
        trailingContent?.invoke()
    }
}

@Composable
fun StateContent(state: WeightPickerState, modifier: Modifier = Modifier) {
    // Height follows width: a 360dp wide row is about 218dp tall.
    Row(modifier.fillMaxWidth().aspectRatio(1.6513761f)) {
        // Reading .value makes this recompose and crossfade whenever the value changes. With
        // weight 2f against the units wheel's 1f, the value wheels take two thirds of the width.
        Crossfade(state.unitsState.isScrollingState.value, modifier = Modifier.weight(2f).fillMaxHeight()) { units ->
            // units: the whole and tenths wheels of the selected system, as the height slider
            // shows its wheels.
            when (units) {
                MeasurementSystem.IMPERIAL -> Row {
                    WheelPicker(state.lbState, Modifier.weight(1f))
                    WheelPicker(state.lbDecimalState, Modifier.weight(1f))
                }

                MeasurementSystem.METRIC -> Row {
                    WheelPicker(state.kgState, Modifier.weight(1f))
                    WheelPicker(state.kgDecimalState, Modifier.weight(1f))
                }

                // No wheels are drawn, but the weighted space stays reserved.
                null -> Unit
            }
        }
        WheelPicker(
            state = state.unitsState,
            modifier = Modifier.weight(1f).fillMaxHeight(),
            contentPadding = PaddingValues(end = 24.dp)
        )
    }
}

/**
 * The output has the same size and order as the input. Each element is matched by its runtime
 * type, and any other object becomes a StringArgument of its toString().
 */
fun Array<out Any>.wrapValues() = ArrayList<FormatArgument>(size).apply {
    this@wrapValues.forEach {
        add(
            when (it) {
                is Int -> IntArgument(it)
                is Long -> LongArgument(it)
                is Float -> FloatArgument(it)
                is Double -> DoubleArgument(it)
                is Boolean -> BooleanArgument(it)
                is String -> StringArgument(it)
                is Char -> CharArgument(it)
                is UiText -> LocalizedStringArgument(it)
                else -> StringArgument(it.toString())
            }
        )
    }
}

@Composable
fun List<FormatArgument>.resolveValues() = map {
    when (it) {
        is LocalizedStringArgument -> it.value.resolve()
        else -> it.value
    }
}.toTypedArray()

fun createTextAction(text: String, action: () -> Unit): @Composable () -> Unit = { Text(text = text, modifier = Modifier.clickable(onClick = action)) }
/**
 * A null tint falls back to the content color current where the lambda is composed.
 */
fun createIconAction(icon: Painter, tint: Color?, action: () -> Unit): @Composable () -> Unit = { ClickableIcon(icon = icon, tint = tint ?: LocalContentColor.current, onClick = action) }
