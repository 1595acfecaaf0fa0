/*
 * Renders two themed Compose elements: a compact clickable pill with centred text on a
 * caller-chosen colour, and a section card inside a TriangleContainer showing an optional label, a
 * title and an optional description. The card takes its fill from the extended palette in
 * LocalExtendedColors and fails fast without it, and its click handling switches off when no
 * callback is passed.
 */
package app.ui.compose3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.effects.TextStyles
import app.progress.TriangleConfig
import app.progress.TriangleContainer
import app.progress.TriangleOffset
import app.progress.TrianglePosition
import app.ui.shape.withShape
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors

/**
 * The row is always 28dp tall and at least 68dp wide; longer titles make it wider.
 */
@Composable
fun drawActionRow(
    title: ResourceString,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // padding comes after background and clickable, so the 8dp horizontal inset sits inside the
    // coloured, clickable area rather than around it.
    Box(
        modifier = withShape(
            modifier.height(28.dp).widthIn(min = 68.dp),
            RoundedCornerShape(8.dp)
        )
            .background(backgroundColor, RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title.resolve(),
            color = textColor,
            style = TextStyles.resolve(MaterialTheme.typography.bodySmall)
        )
    }
}

/**
 * A LocalExtendedColors value of some other type also fails the as? cast and throws, not just a
 * missing one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThemedSection(
    title: ResourceString,
    modifier: Modifier,
    description: UiText? = null,
    label: UiText? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    position: TrianglePosition,
    offset: TriangleOffset
) {
    // The extended palette must be provided by an enclosing ExtendedMaterialTheme
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    // The fill is always containerBackground; selected changes only the title weight.
    TriangleContainer(
        modifier,
        TriangleConfig(10.dp, 20.dp, position, offset),
        12.dp,
        extendedColors.containerBackground,
        PaddingValues(12.dp)
    ) {
        // Disabled when both callbacks are null; with only onLongClick set, a plain tap is still
        // handled but does nothing. The fresh Modifier keeps the caller's modifier on the
        // container only.
        Column(
            modifier = Modifier.combinedClickable(
                enabled = onClick != null || onLongClick != null,
                onLongClick = onLongClick,
                onClick = { onClick?.invoke() }
            )
        ) {
            label?.let { Text(text = it.resolve(), style = MaterialTheme.typography.labelSmall) }
            // A null fontWeight keeps the weight from titleMedium, so only a selected section is
            // forced to bold.
            Text(
                text = title.resolve(),
                fontWeight = if (selected) FontWeight.Bold else null,
                style = MaterialTheme.typography.titleMedium
            )
            description?.let { Text(text = it.resolve(), style = MaterialTheme.typography.bodySmall) }
        }
    }
}
