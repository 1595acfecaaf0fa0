/*
 * Builds three themed button styles for onboarding screens on top of ProgressButton and
 * ProgressButtonTinted. Each public Text* function wraps its string in Text and forwards to a
 * private Content* function. That function reads colors and typography from the BadgeTheme and
 * BadgeDefaults composition locals, applies the height to the caller's modifier, and passes
 * enabled and onClick through unchanged.
 */
package app.onboarding.ui

import androidx.compose.material.ButtonDefaults
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.progress.ProgressButton
import app.progress.ProgressButtonTinted
import app.progress.ProgressState.Text
import app.onboarding9.BadgeDefaults
import app.onboarding9.BadgeTheme

/**
 * Default height for TextButton and TextTonalButton only; TextSurfaceButton declares no default,
 * so its callers must always pass a height.
 */
private val buttonHeight = 64.dp

@Composable
private fun ContentButton(
    content: Text,
    modifier: Modifier,
    height: Dp,
    enabled: Boolean,
    onClick: () -> Unit
) {
    ProgressButton(
        content = content,
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            BadgeTheme.ThemeColorsLocal.current.backgroundProductSelected,
            BadgeTheme.ThemeColorsLocal.current.textMainBlack,
            BadgeTheme.ThemeColorsLocal.current.backgroundOption,
            BadgeTheme.ThemeColorsLocal.current.textMainBlack,
        ),
        textStyle = BadgeDefaults.ThemeTypographyLocal.current.button,
    )
}

@Composable
public fun TextButton(
    text: String,
    modifier: Modifier,
    height: Dp = buttonHeight,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The plain string is wrapped in Text here, so callers never build ProgressState values
    // themselves.
    ContentButton(
        Text(text),
        modifier = modifier,
        height = height,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun ContentTonalButton(
    content: Text,
    modifier: Modifier,
    height: Dp,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val colors = BadgeTheme.ThemeColorsLocal.current
    // The border is drawn at half opacity while the button is disabled.
    val borderColor = remember(enabled, colors) {
        if (enabled) {
            colors.textGrayLight
        } else {
            colors.textGrayLight.copy(alpha = 0.5f)
        }
    }
    ProgressButtonTinted(
        content = content,
        onClick = onClick,
        trackColor = Color.Transparent,
        color = BadgeTheme.ThemeColorsLocal.current.textMainWhite,
        textStyle = BadgeDefaults.ThemeTypographyLocal.current.button,
        modifier = modifier.height(height),
        enabled = enabled,
        border = BorderStroke(1.dp, SolidColor(borderColor))
    )
}

@Composable
public fun TextTonalButton(
    text: String,
    modifier: Modifier,
    height: Dp = buttonHeight,
    enabled: Boolean,
    onClick: () -> Unit
) {
    ContentTonalButton(
        Text(text),
        modifier = modifier,
        height = height,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun ContentSurfaceButton(
    content: Text,
    modifier: Modifier,
    height: Dp,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // No border is passed; the filled backgroundMain track sets this button apart from the tonal
    // one.
    ProgressButtonTinted(
        content = content,
        onClick = onClick,
        trackColor = BadgeTheme.ThemeColorsLocal.current.backgroundMain,
        color = BadgeTheme.ThemeColorsLocal.current.textMainWhite,
        textStyle = BadgeDefaults.ThemeTypographyLocal.current.button,
        modifier = modifier.height(height),
        enabled = enabled
    )
}

@Composable
public fun TextSurfaceButton(
    text: String,
    modifier: Modifier,
    height: Dp,
    enabled: Boolean,
    onClick: () -> Unit
) {
    ContentSurfaceButton(
        Text(text),
        modifier = modifier,
        height = height,
        enabled = enabled,
        onClick = onClick
    )
}
