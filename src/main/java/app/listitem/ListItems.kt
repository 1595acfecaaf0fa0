/*
 * Building blocks for list items, shared across the package. ListItem wraps ListItemContent in
 * ThemedContent, and ListItemContent uses ActionButton, ListItemContainer and Caption.
 * ActionButton hands TextButton a wrapped click handler. ListItemContainer frames its content with
 * two 16dp GradientBackground strips. Divider is a dimmed box with a centred progress indicator.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.onboarding.ui.TextButton
import app.onboarding9.BadgeDefaults
import app.onboarding9.BadgeTheme
import app.ui.navigation.ThemedContent
import app.ui6.rememberDebouncedClick

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // TextButton receives the wrapper returned by rememberDebouncedClick, never onClick itself.
    val clickableHandler = onClick.rememberDebouncedClick()
    TextButton(
        text = text,
        modifier = modifier,
        onClick = clickableHandler
    )
}

@Composable
fun ListItemContainer(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The draw order matters. The top fade is drawn before the content, so content that reaches
    // the top edge covers it. The bottom fade is drawn after the content, so the last 16dp of
    // content blend into the surface color.
    Box(modifier = modifier) {
        GradientBackground(
            colorStart = BadgeTheme.current.onboardingSurface2,
            colorEnd = Color.Transparent,
            modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth()
        )
        content()
        GradientBackground(
            colorStart = Color.Transparent,
            colorEnd = BadgeTheme.current.onboardingSurface2,
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
        )
    }
}

@Composable
fun Divider(
    modifier: Modifier
) {
    // The 0.5 alpha black covers whatever the modifier sizes the box to. The empty pointerInput
    // block adds a pointer handler to the box that does nothing with events.
    Box(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.5f))
            .pointerInput(Unit) {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = BadgeTheme.current.border)
    }
}

@Composable
fun Caption(
    text: String,
    modifier: Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = BadgeTheme.current.textTertiary,
        textAlign = TextAlign.Center,
        style = BadgeDefaults.typography.bodySmall
    )
}

@Composable
fun GradientBackground(
    colorStart: Color,
    colorEnd: Color,
    modifier: Modifier
) {
    // The colors run from top to bottom over the strip's 16dp height. For example,
    // ListItemContainer's top strip goes from the surface color to transparent.
    val brush = Brush.verticalGradient(
        colors = listOf(colorStart, colorEnd)
    )
    Box(
        modifier = modifier.height(16.dp).background(brush)
    )
}

/**
 * With the defaults, the item is clickable, has no action button because actionLabel is null, and
 * draws nothing in the trailing slot even when showTrailing is true.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
    title: String?,
    text: String,
    showTrailing: Boolean,
    trailing: @Composable (() -> Unit) = {},
    leading: @Composable (() -> Unit)?,
    content: @Composable () -> Unit
) {
    ThemedContent {
        ListItemContent(
            modifier = modifier,
            clickable = clickable,
            showTrailing = showTrailing,
            trailing = trailing,
            leading = leading,
            title = title,
            text = text,
            actionLabel = actionLabel,
            content = content,
            onAction = onAction
        )
    }
}
