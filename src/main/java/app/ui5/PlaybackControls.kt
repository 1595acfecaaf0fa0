/*
 * Lays out a workout playback screen and its controls. showProgress wraps renderViewModelState in
 * screenContent and passes a flag worked out from the state. showControls stacks a tappable panel
 * above a row of three showIconButton boxes, and every tap goes out through the one onEvent
 * callback as a ControlEvent or ClickCallback value. showIconButton, showLabelButton and the
 * controls panel read ExtendedColors from LocalExtendedColors and throw IllegalStateException if
 * the current value is not an ExtendedColors, so they must be composed under a provider of it.
 * showLabelButton takes its button content from SlotRenderers.buttonLabel.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.screenContent
import app.compose2.ClickCallback
import app.compose2.ControlEvent
import app.effects.TextStyles
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.workout.player.WorkoutPhase
import app.workout.player.OblaNiaState
import playback.RemotePlaybackInfo

@Composable
fun showProgress(
    state: OblaNiaState,
    onEvent: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // True when resolveLoadingState() gives WorkoutPhase.Circular, or when playbackInfo is a
    // RemotePlaybackInfo whose connecting is true. A null or non-remote playbackInfo makes the
    // safe cast yield null, and null == true is false.
    val isCircularOrConnecting =
        state.resolveLoadingState() == WorkoutPhase.Circular || (state.playbackInfo as? RemotePlaybackInfo)?.connecting == true
    // The computed flag is the third positional argument to screenContent. The second and fourth
    // are fixed at false and true.
    screenContent(modifier, false, isCircularOrConnecting, true) {
        renderViewModelState(state, onEvent = onEvent)
    }
}

@Composable
fun showControls(
    isPaused: Boolean,
    onEvent: (Any) -> Unit,
    modifier: Modifier,
) {
    // Modifiers apply outside-in, so the 16dp side and 24dp bottom padding sit outside the
    // navigation bar inset.
    Column(modifier = modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp).navigationBarsPadding()) {
        // The cast fails, and the call throws, whenever the composition local holds anything other
        // than ExtendedColors.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Background and clickable come before padding(24.dp), so the rounded fill and the tap
        // area both include the padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(extendedColors.secondaryColor.copy(alpha = 0.7f), RoundedCornerShape(16.dp))
                .clickable(onClick = { onEvent(ControlEvent.PanelClick) })
                .padding(24.dp)
        ) {
            Icon(
                painter = painterResource(2131231130),
                contentDescription = null,
                tint = Color.White
            )
            Text(
                text = stringResource(2131886230),
                modifier = Modifier.padding(top = 12.dp),
                style = TextStyles.withFontStyleBold(MaterialTheme.typography.c)
            )
        }
        // SpaceBetween pushes the first and last 100dp boxes to the edges and leaves the middle
        // one centred in the remaining width.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The left box sends ControlEvent.LeftClick and the right box sends
            // ControlEvent.RightClick.
            showIconButton(
                painter = painterResource(2131231229),
                onClick = { onEvent(ControlEvent.LeftClick) }
            )
            // The middle button switches its icon with the paused flag
            showIconButton(
                painter = if (isPaused) painterResource(2131231228) else painterResource(2131231227),
                onClick = { onEvent(ClickCallback(isPaused)) }
            )
            showIconButton(
                painter = painterResource(2131231226),
                onClick = { onEvent(ControlEvent.RightClick) }
            )
        }
    }
}

@Composable
fun showIconButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same ExtendedColors lookup as showControls. Any caller outside the provider throws here.
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // The caller's modifier is applied first, then background, clickable and size(100.dp). The
    // fill and the tap target therefore cover the same 100dp square, and the 24dp icon is centred
    // in it.
    Box(
        modifier = modifier
            .background(extendedColors.secondaryColor.copy(alpha = 0.7f), RoundedCornerShape(16.dp))
            .clickable(onClick = { onClick() })
            .size(100.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}

@Composable
fun showLabelButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // SpaceBetween puts the text at the start and the button at the end, inside 16dp of padding on
    // every side.
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            color = extendedColors.secondaryColor,
            style = TextStyles.withLabelStyle(MaterialTheme.typography.c)
        )
        // onClick is passed through unchanged. The label comes from SlotRenderers.buttonLabel, a
        // RowScope lambda that matches the type of Button's content slot.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFAF0D13),
                contentColor = Color.White
            ),
            content = SlotRenderers.buttonLabel
        )
    }
}
