/*
 * Two Compose helpers. StatusMessageButton puts an optional message row with a status icon above a
 * QuizStateButton, inside 16dp of horizontal padding. rememberSurfaceColors builds a T0_2 from
 * three colors taken from the theme and keeps it across recompositions.
 */
@file:JvmName("ComposeWidgets")
package app.ui6

import U.T0_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.EmptyState
import app.common.QuizState
import app.common.QuizStateButton
import app.common.StatusIcon
import app.ui.strings.UiText

@Composable
fun StatusMessageButton(
    onClick: () -> Unit,
    state: QuizState,
    modifier: Modifier = Modifier
) {
    Column(modifier.padding(horizontal = 16.dp)) {
        // An EmptyState shows only the button, and every other state adds the message row above
        // it.
        if (state !is EmptyState) {
            val message = com.google.android.gms.internal.measurement.D3_2.l(
                UiText.Companion,
                2131887539,
                currentComposer,
                0
            )
            MessageRow(message, icon = { StatusIcon() })
        }
        // The button is drawn for every state, and it takes onClick directly.
        QuizStateButton(state, null, onClick)
    }
}

@Composable
fun rememberSurfaceColors(
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
): T0_2 {
    val disabledColor = MaterialTheme.colorScheme.onSurface.copy(alpha = disabledAlpha())
    // The remember is keyed on all three colors, so a new T0_2 is created only when one of them
    // changes, such as a theme switch that alters the disabled color.
    return remember(containerColor, contentColor, disabledColor) {
        T0_2(containerColor, contentColor, disabledColor)
    }
}
