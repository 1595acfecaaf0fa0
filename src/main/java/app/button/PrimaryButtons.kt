package app.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.strings.UiText
import app.theme.ExtendedMaterialTheme

/** The screen's main action: a filled pill in the accent colour with the primary button text colour. */
@Composable
fun PrimaryButton(text: UiText, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val colors = ExtendedMaterialTheme.colors
    Button(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = colors.accentPrimary, contentColor = colors.buttonTextPrimary),
    ) {
        Text(text.resolve())
    }
}

/** A second, lesser action beside a [PrimaryButton]: an outlined pill with the secondary text colour. */
@Composable
fun SecondaryButton(text: UiText, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val colors = ExtendedMaterialTheme.colors
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.buttonTextSecondary),
    ) {
        Text(text.resolve())
    }
}
