/*
 * Lays out a top bar row: an optional navigation icon, a title that fills the middle, and
 * caller-supplied actions at the end.
 */
package app.ui6

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.strings.UiText

/**
 * A screen's top bar: the navigation icon [navigationIconRes] (none when 0; its click is
 * [onNavigationClick], else back), [title], and [actions] at the end.
 */
@Composable
fun TopBar(
    title: UiText,
    navigationIconRes: Int,
    onNavigationClick: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // heightIn sets only a minimum, so the bar can grow taller than 56dp for large text.
    Row(Modifier.fillMaxWidth().heightIn(min = 56.dp), verticalAlignment = Alignment.CenterVertically) {
        // 0 means no icon, which also keeps painterResource from being called with 0.
        if (navigationIconRes != 0) {
            // onNavigationClick is passed to ClickableIcon as it is, including when it is null.
            ClickableIcon(icon = painterResource(navigationIconRes), onClick = onNavigationClick)
        }
        // weight(1f) lets the title take the remaining width, which pushes the actions to the end.
        Text(title.resolve(), Modifier.weight(1f).padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
        // The actions run in this Row's RowScope, so they can use weight and vertical alignment.
        actions()
    }
}
