/*
 * Renders the snackbar driven by SnackbarController. SnackbarHost creates one controller, provides
 * it through LocalSnackbarController and draws SnackbarContent above the app content.
 * SnackbarContent picks error or success styling from the model's type. SnackbarScaffold handles
 * fading and vertical drag, and SnackbarBody draws the icon, message and close button. Reading the
 * controller's currentState and progressState here makes Compose recompose when show, dismiss or a
 * drag changes them.
 */
package app.ui.snackbar

import androidx.compose.ui.text.font.FontWeight
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.strings.UiText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import app.ui6.ModifierUtils
import androidx.compose.ui.text.style.TextOverflow
import kotlin.math.roundToInt

@Composable
fun SnackbarHost(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // remember keeps the same controller, with its queue and mutex, across recompositions. Its
    // coroutines use the host's composition scope, so they end when the host leaves composition.
    val controller = remember { SnackbarController(coroutineScope) }

    // Descendants read this controller from LocalSnackbarController to call showError or
    // showSuccess.
    CompositionLocalProvider(LocalSnackbarController provides controller) {
        Box(modifier) {
            content()
            // The snackbar the controller shows, over the content.
            SnackbarContent(controller, Modifier.statusBarsPadding())
        }
    }
}

/**
 * Error styling uses fixed container and content colors, a border of the content color at 40%
 * alpha, and the error drawable.
 */
@Composable
fun ErrorSnackbar(
    controller: SnackbarController,
    modifier: Modifier = Modifier,
) {
    SnackbarScaffold(
        controller,
        Color(0xFFF5D3D9),
        Color(0xFFAF0D13),
        Color(0xFFAF0D13).copy(alpha = 0.4f),
        R.drawable.error,
        modifier
    )
}

@Composable
fun SuccessSnackbar(
    controller: SnackbarController,
    modifier: Modifier = Modifier,
) {
    SnackbarScaffold(
        controller,
        Color(0xFFE5FFF2),
        Color(0xFF00753A),
        Color(0xFF00753A).copy(alpha = 0.4f),
        R.drawable.check_circle,
        modifier
    )
}


@Composable
fun SnackbarContent(
    controller: SnackbarController,
    modifier: Modifier = Modifier,
) {
    // dismiss only clears visible and keeps the type, so the scaffold stays composed while it
    // fades out. A null type draws nothing.
    when (controller.currentState.value.type) {
        ResultStatus.ERROR -> ErrorSnackbar(controller, modifier)
        ResultStatus.SUCCESS -> SuccessSnackbar(controller, modifier)
        null -> {}
    }
}

@Composable
fun SnackbarScaffold(
    controller: SnackbarController,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            // follows the vertical drag of the snackbar
            .offset { IntOffset(0, controller.progressState.value.roundToInt()) }
            .pointerInput(Unit) {
                // Each vertical drag delta in pixels is added to progressState, which the offset
                // above reads, so the snackbar follows the finger. For example, drags of -30 px
                // then -20 px move it 50 px up. Releasing always dismisses it, and the offset
                // returns to 0 only when the next snackbar is shown.
                detectVerticalDragGestures(
                    onDragEnd = { controller.dismiss() },
                ) { change, dragAmount ->
                    change.consume()
                    controller._progressState.floatValue += dragAmount
                }
            },
        contentAlignment = Alignment.TopCenter,
    ) {
        // Fades in when a model is published and fades out when dismiss clears visible.
        AnimatedVisibility(
            visible = controller.currentState.value.visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SnackbarBody(
                controller.currentState.value.message,
                containerColor,
                contentColor,
                borderColor,
                iconRes,
                onDismiss = { controller.dismiss() },
            )
        }
    }
}

@Composable
fun SnackbarBody(
    message: UiText,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // animateContentSize animates height changes, such as a message growing from one line to two.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor, shape = RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Snackbar Icon",
            tint = contentColor,
        )

        Spacer(Modifier.width(8.dp))

        // The weight gives the text all the width left after the icons and spacers. Text longer
        // than two lines ends in an ellipsis.
        Text(
            text = message.asString(),
            modifier = Modifier
                .weight(4f)
                .align(Alignment.Bottom),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle.Default.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp
            )
        )

        Spacer(Modifier.width(8.dp))

        // The close icon calls the same dismiss as the drag release and the timer.
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "Snackbar Dismiss Icon",
            modifier = with(ModifierUtils) { Modifier.clickableNoRipple(
                onClick = onDismiss
            ) },
            tint = contentColor
        )
    }
}
