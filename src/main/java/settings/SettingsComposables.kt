/*
 * Compose UI for a list of notification reminder settings: drawItemList hands its items to
 * CommonSettingsView with per-index title and description slots and an item slot that renders Time
 * reminders as a clickable row with a switch. Titles and descriptions are looked up in
 * NotificationCategory by the index the list passes in. Colors come from the theme's extended
 * palette, so these functions must run inside a theme that provides it. Item callbacks are wrapped
 * in remembered lambdas before they reach the row.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.notifications.NotificationCategory
import app.reminders.StrategyItem
import app.ui.components.AppSwitch
import app.ui.components.CommonSettingsView
import app.ui.components.formatTime
import app.ui.strings.UiText
import app.ui.strings.resolveString
import app.ui.style.withFontStyleNormal
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors

// Reads the app's extended palette; fails when the theme does not provide it.
@Composable
private fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

@Composable
private fun drawDescription(index: Int, modifier: Modifier = Modifier) {
    // The index must be a valid NotificationCategory ordinal, or entries[index] throws; remember
    // has no key, so the lookup runs on the first composition of this slot.
    val context = remember { NotificationCategory.entries[index] }

    Text(
        text = context.descriptionRes.resolve(),
        modifier = modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.bodySmall,
        color = extendedColors().textCaption,
    )
}

@Composable
private fun drawTitle(index: Int, modifier: Modifier = Modifier) {
    // Same ordinal lookup as drawDescription, with the title resolved through UiText instead.
    val res = remember { NotificationCategory.entries[index] }

    Text(
        text = UiText.resolveString(res.titleRes),
        modifier = modifier.padding(bottom = 8.dp),
        style = withFontStyleNormal(MaterialTheme.typography.bodyLarge),
        color = extendedColors().textSecondary,
    )
}

@Composable
fun drawItemList(
    items: List<StrategyItem>,
    enabled: Boolean,
    onItemClick: (StrategyItem) -> Unit,
    onItemChanged: (StrategyItem, Boolean) -> Unit,
    blockPlace: Modifier = Modifier,
    collapsed: Boolean = true,
) {
    CommonSettingsView(
        items,
        blockPlace.alpha(if (enabled) 1.0f else 0.5f),
        0.dp,
        0.dp,
        false,
        { index -> if (collapsed) drawTitle(index) },
        { index -> if (collapsed) drawDescription(index) },
        { item ->
            // Only time reminders have a view so far
            if (item !is StrategyItem.Time) {
                throw NotImplementedError("View for ${item::class.simpleName} not implemented")
            }
            item.drawReminderItem(
                onClick = remember(onItemClick, item) { { onItemClick(item) } },
                onCheckedChange = remember(onItemChanged, item) {
                    { checked: Boolean -> onItemChanged(item, checked) }
                },
            )
        },
    )
}

@Composable
private fun StrategyItem.Time.drawReminderItem(
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    blockPlace: Modifier = Modifier,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier) {
            Text(
                text = title.resolve(),
                style = withFontStyleNormal(MaterialTheme.typography.titleSmall),
            )
            val timeColor = if (this@drawReminderItem.isEnabled) extendedColors().accentPrimary else extendedColors().textCaption
            val context = LocalContext.current
            val time = this@drawReminderItem.info.time
            // Formatting reruns only when the time changes, using the context read in this
            // composition.
            val formattedTime = remember(time) { formatTime(info.time, context) }
            Text(
                text = formattedTime,
                color = timeColor,
                style = withFontStyleNormal(MaterialTheme.typography.bodyLarge),
            )
        }
        // The switch shows isEnabled but cannot be toggled while disableInSystem is true; the
        // blockPlace modifier is applied to the switch, not to the row.
        AppSwitch(
            checked = isEnabled,
            onCheckedChange = onCheckedChange,
            modifier = blockPlace.fillMaxHeight(),
            enabled = !disableInSystem,
        )
    }
}
