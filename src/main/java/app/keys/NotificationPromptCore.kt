/*
 * Lays out two stacked, full-width actions of equal height in a centred column: a filled pill
 * button over a plain text button. Both are gated by the single enabled flag. The primary button's
 * colours come from the app palette through LocalAppColors, while the secondary label uses the
 * Material colour scheme.
 */
package app.keys

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.LocalAppColors

/**
 * The start screen's two actions: "Get started" and "I have an account", clickable while [enabled].
 * The second is drawn in the colour for text on the panel's background (colorScheme.background).
 */
@Composable
fun NotificationPromptCore(enabled: Boolean, onGetStarted: () -> Unit, onLogin: () -> Unit) {
    // The palette is read from the composition, so it comes from whatever app theme provider
    // encloses this screen.
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With CircleShape on a button 56dp high, the corner radius becomes half the height, 28dp,
        // which gives fully rounded pill ends.
        Button(
            onClick = onGetStarted,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(containerColor = colors.accentPrimary, contentColor = colors.textMainBlack),
        ) {
            Text(stringResource(R.string.start__get_started))
        }
        // Its height matches the primary button so the two rows line up, and a text button draws
        // no container, so only the label shows.
        TextButton(onClick = onLogin, enabled = enabled, modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Text(stringResource(R.string.start__i_have_an_account), color = MaterialTheme.colorScheme.onBackground)
        }
    }
}
