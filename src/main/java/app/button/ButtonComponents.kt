/*
 * Wraps ProgressButtonTinted in several button composables that differ only in text color, track
 * color, text style and height. The text-taking variants resolve their string into a
 * ProgressState.Text and hand it to a content-taking variant, which does the actual drawing. Those
 * variants read their colors through extendedColors() and their default style from
 * MaterialTheme.typography.button. Because every one of them calls extendedColors(), they throw
 * unless a composition above them provides ExtendedColors through LocalExtendedColors.
 */
package app.button

import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.progress.ProgressButtonTinted
import app.progress.ProgressState
import app.progress.buttonHeight
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Reads the extended colors provided by ExtendedMaterialTheme and fails when none are provided
@Composable
private inline fun extendedColors(): ExtendedColors {
    MaterialTheme.colors
    // The safe cast means a provided value of any other type also ends in the exception, not only
    // a missing one.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
fun TextButton(text: ResourceString, onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true) {
    // The string is resolved on each recomposition and delegated unchanged, so enabled keeps its
    // default of true here and in ButtonWithContent.
    ButtonWithContent(
        content = ProgressState.Text(text.resolve()),
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    )
}

@Composable
fun ButtonWithContent(
    content: ProgressState,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true
) {
    // Draws exactly like ContentButton, secondary text on a secondary accent track at
    // buttonHeight(); the two differ only in that enabled has a default here.
    ProgressButtonTinted(
        content = content,
        onClick = onClick,
        color = extendedColors().buttonTextSecondary,
        trackColor = extendedColors().accentSecondary,
        textStyle = MaterialTheme.typography.button,
        modifier = modifier.height(buttonHeight()),
        enabled = enabled
    )
}

@Composable
fun TextButtonWithoutEnabled(text: ResourceString,
                             onClick: () -> Unit,
                             modifier: Modifier,
                             enabled: Boolean) {
    ContentButton(
        content = ProgressState.Text(text.resolve()),
        onClick = onClick,
        modifier = modifier,
        enabled = true
    )
}

@Composable
fun ContentButton(
    content: ProgressState,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    ProgressButtonTinted(
        content = content,
        onClick = onClick,
        color = extendedColors().buttonTextSecondary,
        trackColor = extendedColors().accentSecondary,
        textStyle = MaterialTheme.typography.button,
        modifier = modifier.height(buttonHeight()),
        enabled = enabled
    )
}

/**
 * The padding default is buttonHeight(), and ButtonWithTextStyle uses padding as the height, so by
 * default this button matches the height of the others.
 */
@Composable
fun IconTextButton(text: UiText,
                   onClick: () -> Unit,
                   modifier: Modifier,
                   enabled: Boolean,
                   padding: Dp = buttonHeight()) {
    ButtonWithTextStyle(
        content = ProgressState.Text(text.resolve()),
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        padding = padding
    )
}

@Composable
fun ButtonWithTextStyle(
    content: ProgressState.Text,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    padding: Dp,
    textStyle: TextStyle = MaterialTheme.typography.button
) {
    // Primary text on a white accent track; the padding argument becomes the height, and the text
    // style can be replaced by the caller.
    ProgressButtonTinted(
        content = content,
        onClick = onClick,
        color = extendedColors().buttonTextPrimary,
        trackColor = extendedColors().accentWhite,
        textStyle = textStyle,
        modifier = modifier.height(padding),
        enabled = enabled
    )
}

@Composable
fun TextButtonWithIcon(text: UiText,
                       onClick: () -> Unit,
                       modifier: Modifier,
                       enabled: Boolean = true) {
    // The height set here is the same buttonHeight() that ButtonContent applies again, so the two
    // size modifiers agree.
    ButtonContent(
        content = ProgressState.Text(text.resolve()),
        onClick = onClick,
        modifier = modifier.height(buttonHeight()),
        enabled = enabled
    )
}

/**
 * The default tint comes from Color.Transparent rather than from an extended-theme accent, paired with the
 * textMain colors.
 */
@Composable
fun ButtonContent(
    content: ProgressState.Text,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    ProgressButtonTinted(
        content = content,
        onClick = onClick,
        color = extendedColors().textMain,
        trackColor = Color.Transparent,
        textStyle = MaterialTheme.typography.button,
        modifier = modifier.height(buttonHeight()),
        enabled = enabled
    )
}
