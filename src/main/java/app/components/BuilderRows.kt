/*
 * The builder's setting rows share one look: a card-coloured background in a 12 dp rounded shape,
 * a 24 dp icon, and text in the main or secondary colour. Every colour comes from
 * extendedColors(), so each row needs the extended theme above it. SelectorTile and SettingRow are
 * whole-surface tap targets that dim when disabled. SwitchRow reacts only through its switch.
 * InfoMark opens dialogs built by the private InfoDialog. CollectEvents links a Flow of one-off
 * events to a callback.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import com.bralerio.R
import kotlinx.coroutines.flow.Flow

/*
 * The workout builder's setting rows and dialogs.
 */

private val ROW_SHAPE = RoundedCornerShape(12.dp)

/**
 * The as? cast followed by throw means that composing any row without ExtendedColors provided
 * fails with IllegalStateException, rather than drawing with some other colours.
 */
@Composable
private fun extendedColors(): ExtendedColors = LocalExtendedColors.current as? ExtendedColors
    ?: throw IllegalStateException(
        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
    )

/** A tile of the builder's first row: icon, [title], the chosen [value] and its [badge] (e.g. "+2"); a tap opens the choice. */
@Composable
fun SelectorTile(
    icon: Painter,
    title: UiText,
    value: UiText,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    badge: UiText? = null,
) {
    val colors = extendedColors()
    // Order matters here. The background and clickable sit before padding, so the padded area is
    // tappable. alpha comes last, so when the tile is disabled only the icon and texts drop to
    // half opacity while the card background stays full.
    Column(
        modifier
            .background(colors.backgroundCard, ROW_SHAPE)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(12.dp)
            .alpha(if (enabled) 1f else 0.5f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Image(icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Text(title.asString(), color = colors.textSecondary, style = MaterialTheme.typography.caption)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // fill = false lets a long value shrink to the width that is left without claiming
            // more, so the badge stays right beside it rather than being pushed out.
            Text(value.asString(), color = colors.textMain, style = MaterialTheme.typography.subtitle2, modifier = Modifier.weight(1f, fill = false))
            if (badge != null) {
                Text(badge.asString(), color = colors.accentPrimary, style = MaterialTheme.typography.subtitle2)
            }
        }
    }
}

/** A setting of the builder: icon, [title], the chosen [value]; a tap opens the choice, an info mark when [onInfoClick] is given. */
@Composable
fun SettingRow(
    icon: Painter,
    title: UiText,
    value: UiText,
    onClick: () -> Unit,
    onInfoClick: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    val colors = extendedColors()
    // The modifier chain is the same as in SelectorTile: the whole padded row is the tap target,
    // and when disabled only its content dims.
    Row(
        Modifier
            .fillMaxWidth()
            .background(colors.backgroundCard, ROW_SHAPE)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 14.dp)
            .alpha(if (enabled) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Image(icon, contentDescription = null, modifier = Modifier.size(24.dp))
        // The title's weight takes all the spare width, which pushes the info mark and the value
        // to the row's end.
        Text(title.asString(), color = colors.textMain, style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
        if (onInfoClick != null) InfoMark(onInfoClick)
        Text(value.asString(), color = colors.textSecondary, style = MaterialTheme.typography.body2)
    }
}

/** An on/off setting of the builder: icon, [title], optional [subtitle], an info mark when [onInfoClick] is given, and the switch. */
@Composable
fun SwitchRow(
    icon: Painter,
    title: UiText,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    subtitle: UiText?,
    onInfoClick: (() -> Unit)?,
    enabled: Boolean,
) {
    // There is no clickable and no alpha here: taps on the row do nothing, only the switch
    // toggles, and enabled affects only the switch.
    val colors = extendedColors()
    Row(
        Modifier
            .fillMaxWidth()
            .background(colors.backgroundCard, ROW_SHAPE)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Image(icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Column(Modifier.weight(1f)) {
            Text(title.asString(), color = colors.textMain, style = MaterialTheme.typography.body1)
            if (subtitle != null) Text(subtitle.asString(), color = colors.textSecondary, style = MaterialTheme.typography.caption)
        }
        if (onInfoClick != null) InfoMark(onInfoClick)
        // The switch shows only the caller's checked value, so onCheckedChange must update that
        // state or the switch will not move.
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/**
 * A 24 dp box with 12 dp corners is a circle; the whole circle is the tap target.
 */
@Composable
private fun InfoMark(onClick: () -> Unit) {
    val colors = extendedColors()
    Box(
        Modifier.size(24.dp).background(colors.backgroundSecondary, RoundedCornerShape(12.dp)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text("i", color = colors.textSecondary, style = MaterialTheme.typography.caption)
    }
}

/** What the savasana row's info mark opens: what the closing relaxation is. */
@Composable
fun DurationInfoDialog(onDismiss: () -> Unit) {
    InfoDialog(R.string.mainscr_savasana_info_title, R.string.mainscr_savasana_info_text, onDismiss)
}

/** What the warm-up switch's info mark opens: what the warm-up adds. */
@Composable
fun OptionInfoDialog(onDismiss: () -> Unit) {
    InfoDialog(R.string.mainscr_warm_up_info_title, R.string.mainscr_warm_up_info_text, onDismiss)
}

@Composable
private fun InfoDialog(title: Int, text: Int, onDismiss: () -> Unit) {
    // Tapping outside, pressing back and tapping OK all call onDismiss, so the caller must stop
    // composing the dialog to close it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(text)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.mainscr_ok)) } },
    )
}

/** Hands every value [events] emits to [onEvent] while this is composed. */
@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    // rememberUpdatedState lets a new onEvent take effect without restarting collection.
    // LaunchedEffect restarts only for a different events flow and cancels collection when this
    // leaves composition.
    val currentOnEvent = rememberUpdatedState(onEvent)
    LaunchedEffect(events) { events.collect { currentOnEvent.value(it) } }
}
