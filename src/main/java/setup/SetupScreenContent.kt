package setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.button.TextButton
import app.ui.strings.ResourceString
import app.ui6.ComposeScreens4

/**
 * The cast overlay's body: how to reach the TV, step by step (the Google Home app's header under
 * the step that names it), and a close button that hands the press to [onClose].
 */
@Composable
fun SetupScreenContent(onClose: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.cast_setup_title), style = MaterialTheme.typography.titleLarge)
        ComposeScreens4.LabeledTitleItem(1, stringResource(R.string.cast_setup_step_network))
        ComposeScreens4.LabeledTitleItem(2, stringResource(R.string.cast_setup_step_device))
        // Indented by the badge (24 dp) and the text's padding (12 dp), so it lines up with step 2.
        ComposeScreens4.AppInfoHeader(Modifier.padding(start = 36.dp))
        ComposeScreens4.LabeledTitleItem(3, stringResource(R.string.cast_setup_step_cast))
        Spacer(Modifier.weight(1f))
        TextButton(ResourceString(R.string.cast_setup_close), onClose, Modifier.fillMaxWidth())
    }
}
