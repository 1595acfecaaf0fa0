/*
 * Lays out two rows of fixed-size parts: a top bar whose title takes whatever width the navigation
 * icon and actions leave, and a card that puts a 40 dp icon beside a title and a description. Both
 * turn their UiText into strings at composition, so the text follows the current configuration.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose2.TextCardWithIconModel
import app.ui.strings.UiText

/** welcome2: a 56 dp top bar: [navigationIcon], [title], then [actions] at the end. */
@Composable
fun AppTopBar(
    title: UiText,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
) {
    Row(modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        navigationIcon()
        // weight(1f) sizes the title after the unweighted icon and actions are measured, so the
        // actions stay at the end however short the title is.
        Text(title.resolve(), Modifier.weight(1f).padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
        actions()
    }
}

/** welcome2: a card of [model]: its icon, then its title over its description. */
@Composable
fun TextCardWithIcon(model: TextCardWithIconModel, modifier: Modifier, titleStyle: TextStyle, descriptionStyle: TextStyle) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A null description makes screen readers skip the icon and read only the texts beside it.
        Image(painterResource(model.icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.padding(start = 12.dp)) {
            Text(model.title.resolve(), style = titleStyle)
            Text(model.description.resolve(), style = descriptionStyle)
        }
    }
}
