package app.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialTheme

/** What a stateful primary button shows: a progress mark while its action runs, else its label. */
sealed class ButtonState {

    /** The action is running: a progress mark in place of the label; taps do nothing. */
    class Loading : ButtonState()

    /** The [text] label, with an optional leading icon. */
    data class Label(val text: String, @DrawableRes val iconRes: Int? = null) : ButtonState()
}

/** [PrimaryButton] drawn from a [ButtonState]: the label, or a progress mark while loading. */
@Composable
fun PrimaryButton(state: ButtonState, onClick: () -> Unit, modifier: Modifier = Modifier, height: Dp = 56.dp) {
    val colors = ExtendedMaterialTheme.colors
    Button(
        onClick = { if (state !is ButtonState.Loading) onClick() },
        modifier = modifier.height(height),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = colors.accentPrimary, contentColor = colors.buttonTextPrimary),
    ) {
        when (state) {
            is ButtonState.Loading -> CircularProgressIndicator(Modifier.size(24.dp), color = colors.buttonTextPrimary, strokeWidth = 2.dp)
            is ButtonState.Label -> {
                state.iconRes?.let {
                    Icon(painterResource(it), contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                }
                Text(state.text)
            }
        }
    }
}
