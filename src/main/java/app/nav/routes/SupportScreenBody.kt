/*
 * Builds the row used for each support settings item: a leading icon from the item, its title on
 * one line, and a fixed trailing icon. The whole row is the click target, and the click hands the
 * item back to onItemClick. Colours come from the theme's extended colour scheme.
 */
package app.nav.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.settings.items.SettingsItem

/**
 * Only the title carries weight(1f), so it takes all the width the icons leave over. That keeps
 * the trailing icon pinned to the right edge, and a long title is cut at one line instead of
 * pushing the icon away. Both icons have a null contentDescription, so accessibility services skip
 * them and read only the title.
 */
internal fun supportItemContent(
    onItemClick: (SettingsItem) -> Unit
): @Composable (SettingsItem) -> Unit = { item ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading icon
        Icon(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.extended.iconPrimary
        )

        // Title
        Text(
            text = item.title.resolve(),
            modifier = Modifier
                .padding(start = 14.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.extended.textMain,
            maxLines = 1
        )

        // Trailing icon
        Icon(
            painter = painterResource(2131231102),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.extended.iconPrimary
        )
    }
}
