package app.ui6

import analytics.AnalyticsManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feedback2.FeedbackTrigger
import app.feedback2.ScreenLoadEventContinuation
import app.ui.strings.UiText

// nps4: the panel parts of the NPS sheet's feedback step (DialogComposables2.ConsentDialog).

/** A header holding only [icon], at its end. */
fun TitledContent(icon: @Composable () -> Unit): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        icon()
    }
}

/** A header row: [icon] at its start, then [title]. */
fun TitleBar(title: UiText, icon: @Composable () -> Unit): @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        icon()
        Text(title.resolve(), modifier = Modifier.padding(horizontal = 8.dp), style = MaterialTheme.typography.titleMedium)
    }
}

/** A panel: the [composable] header over the [content]; with [enforceWidth] it takes the full width. */
@Composable
fun ContentPanel(
    modifier: Modifier = Modifier,
    enforceWidth: Boolean,
    composable: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = if (enforceWidth) modifier.fillMaxWidth() else modifier) {
        composable()
        content()
    }
}

/** Logs "feedback__screen__load" for [trigger] (app.feedback2.ScreenLoadEventContinuation's event). */
fun AnalyticsManager.trackFeedbackShown(trigger: FeedbackTrigger) {
    ScreenLoadEventContinuation(this, trigger, null).invokeSuspend(Unit)
}
