package app.ui6

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration

/** Clickable while [enabled], announced to accessibility by [onClickLabel]. */
fun Modifier.clickableItem(enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

/** The screen is in landscape. */
@Composable
fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
