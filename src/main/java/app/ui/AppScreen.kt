package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import analytics.AnalyticsManager
import app.debugmenu2.DebugMenuInterface
import app.ui.strings.UiText
import app.ui.theme.semiBold

/** A screen's top bar: its [title]. */
class TopBarConfig(val title: UiText)

/** A screen: the top bar of [topBar] (a 56 dp row with its title), then [content] below it. */
@Composable
fun AppScreen(modifier: Modifier = Modifier, topBar: TopBarConfig, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier.fillMaxSize().statusBarsPadding()) {
        Text(
            text = topBar.title.asString(),
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp, vertical = 14.dp),
            style = MaterialTheme.typography.h6,
        )
        content()
    }
}

/** A failed load: the error text and a Retry button calling [onRetry]. */
@Composable
fun ErrorView(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(app.R.string.error_general), style = MaterialTheme.typography.body1)
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(app.R.string.series4_retry))
        }
    }
}

/** The emphasized form of a text style (semi-bold). */
fun TextStyle.emphasized(): TextStyle = semiBold()

/** The app's analytics manager, for a screen's events. */
@Composable
fun rememberAnalytics(): AnalyticsManager = app.ui6.rememberAnalyticsManager()

/** The debug menu of the app graph. */
@Composable
fun rememberComponentInstance(): DebugMenuInterface = app.di.rememberAppComponent { it.debugMenuInterfaceProvider.get() as DebugMenuInterface }
