/*
 * Builds the button row for a retry dialog: uppercased cancel and retry labels in a FlowRow that
 * aligns them to the end and wraps them when the width runs out.
 */
package retry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import app.ui.theme.bold
import app.R

/**
 * Not composable itself: it returns a composable lambda, so stringResource and the theme are read
 * only when the caller invokes that lambda inside composition.
 */
internal fun DialogButtons(
    onCancel: () -> Unit,
    onRetry: () -> Unit,
): @Composable () -> Unit = {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        mainAxisAlignment = FlowMainAxisAlignment.End,
    ) {
        // Each label is clickable text with 10 dp horizontal and 12 dp vertical padding inside the
        // click area, which enlarges the touch target.
        Text(
            text = stringResource(R.string.GLOBAL_SUCCESS_INFO_CANCEL).uppercase(),
            modifier = Modifier
                .clickable { onCancel() }
                .padding(10.dp, 12.dp),
            style = MaterialTheme.typography.bodySmall.bold(),
        )

        // Declared second, so with End alignment retry sits at the far end, after cancel.
        Text(
            text = stringResource(R.string.RETRY_BUTTON).uppercase(),
            modifier = Modifier
                .clickable { onRetry() }
                .padding(10.dp, 12.dp),
            style = MaterialTheme.typography.bodySmall.bold(),
        )
    }
}
