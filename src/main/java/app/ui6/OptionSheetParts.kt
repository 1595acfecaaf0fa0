package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.UiText

/*
 * Parts of the builder's option sheets (ScreenComponents.kt): the selectable option tile (the same
 * thing as SelectableItem, whose SelectableItemKt.kt is still composer code) and the loading container.
 */

/**
 * An option of a sheet: [icon], [title] and [subtitle] on the card colour ([selected] on the selected
 * card's); a tap tells [onClick]. With [enabled] a trailing check box shows the selection.
 */
@Composable
fun ButtonContent(
    icon: Painter,
    title: UiText,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    subtitle: UiText?,
    enabled: Boolean,
) {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Row(
        modifier
            .background(if (selected) colors.backgroundCardSelected else colors.backgroundCard, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Image(icon, null, Modifier.size(40.dp))
        Column(Modifier.weight(1f)) {
            Text(title.resolve(), color = colors.textMain, style = MaterialTheme.typography.body1)
            if (subtitle != null) {
                Text(subtitle.resolve(), color = colors.textSecondary, style = MaterialTheme.typography.body2)
            }
        }
        if (enabled) {
            Checkbox(checked = selected, onCheckedChange = { onClick() })
        }
    }
}

/** A spinner while [isLoading], else [content]. */
@Composable
fun LoadingContainer(isLoading: Boolean, content: @Composable () -> Unit) {
    if (isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        content()
    }
}
