/*
 * Draws the rationale screen body as a centred column: title, description, a clickable settings
 * illustration, a flexible gap and a full-width skip chip. Taps become GoToSettings or Close
 * events through onEvent. The state's loading flag decides whether the chip shows a spinner or the
 * skip label. Horizontal padding and colours come from composition locals, so the composable must
 * run inside a theme that provides them.
 */
package app.course

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.button.OutlinedChipContent
import app.dialog.LocalYogaPaddings as LocalLocals
import app.dialog.YogaColors
import app.effects.withFontStyleNormal
import app.navigation4.Close
import app.navigation4.GoToSettings
import app.navigation4.NotificationsRationaleState
import app.progress.ProgressState
import app.ui.ReferenceCallback
import app.ui.strings.ResourceString
import app.ui4.LocalExtendedColors as LocalContentColor
import androidx.compose.material.MaterialTheme
import app.R

@Composable
fun RationaleContent(
    modifier: Modifier,
    onEvent: ReferenceCallback,
    state: NotificationsRationaleState
) {
    val defaultHorizontalPadding = LocalLocals.current.defaultHorizontalPadding
    val localContentColor = LocalContentColor.current
    // Stops with an error if the extended colours local is not a YogaColors, because the texts
    // below need textMain and textSecondary.
    val c = localContentColor as? YogaColors
        ?: error("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    // Padding is added on top of the caller's modifier, so the caller sets the size and the theme
    // sets the side insets.
    Column(
        modifier = modifier.padding(horizontal = defaultHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.notifications_rationale_title),
            modifier = Modifier.fillMaxWidth(),
            color = c.textMain,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2.withFontStyleNormal()
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = ResourceString(R.string.notifications_rationale_description).resolve(),
            modifier = Modifier.fillMaxWidth(),
            color = c.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )

        Spacer(Modifier.height(24.dp))

        // Tapping the illustration sends GoToSettings; the chip below sends Close.
        SettingsIllustration(
            modifier = Modifier.clickable(enabled = true) {
                onEvent(GoToSettings)
            }
        )

        // A weight of 1f takes all leftover height in the Column and pushes the chip to the bottom
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        // While loading, the chip shows an indeterminate spinner instead of the "skip for now"
        // text. Its onClick still sends Close.
        val progressState =
            if (state.loading) ProgressState.IndeterminateProgress()
            else ProgressState.Text(stringResource(R.string.skip_for_now))

        OutlinedChipContent(
            onClick = {
                onEvent(Close)
            },
            content = progressState,
            modifier = Modifier.fillMaxWidth(),
        )

        // The bottom gap mirrors the 24dp space above the illustration.
        Spacer(Modifier.height(24.dp))
    }
}
