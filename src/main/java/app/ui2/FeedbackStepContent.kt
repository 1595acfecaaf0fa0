/*
 * Shows the feedback step: a title, a multi-line message field, a consent row and a Send button.
 * Message and consent live in local state seeded once from FeedbackViewModel. Each keystroke is
 * written to both the local state and the view model, while consent changes leave only through
 * onConsent. onSubmit takes no arguments, so the typed message reaches its handler only through
 * the view model.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.button.PrimaryButton
import app.ui.strings.ResourceString
import app.ui.textfield.AppTextField
import nps.feedback.FeedbackViewModel

/**
 * nps4: the NPS sheet's feedback step (app.ui6.DialogComposables2.ConsentDialog): the feedback text, kept in the sheet's
 * FeedbackViewModel (the one NpsScreen made on this entry), the consent to be written back ([onConsent]) and Send ([onSubmit]).
 */
@Composable
fun ScreenContent(
    focusRequester: FocusRequester,
    onConsent: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // viewModel() gives the instance of the current ViewModelStoreOwner, so the text outlives
    // recomposition.
    val viewModel: FeedbackViewModel = viewModel()
    // Seeded once: remember has no key, so later changes made to viewModel.message elsewhere are
    // not picked up.
    val message = remember { mutableStateOf(viewModel.message) }
    // Toggling changes only this copy and onConsent, never viewModel.consent directly.
    val consent = remember { mutableStateOf(viewModel.consent.isGranted()) }
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.nps4_feedback_title), style = MaterialTheme.typography.titleLarge)
        AppTextField(
            value = message.value,
            onValueChange = { message.value = it; viewModel.message = it },
            placeholder = ResourceString(R.string.nps4_feedback_hint),
            focusRequester = focusRequester,
            singleLine = false,
        )
        // The whole row is the tap target; from false it flips to true and calls onConsent(true).
        Row(
            modifier = Modifier.fillMaxWidth().clickable { consent.value = !consent.value; onConsent(consent.value) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null onCheckedChange makes the box display-only, so taps reach the row's
            // clickable.
            androidx.compose.material3.Checkbox(consent.value, onCheckedChange = null) // nps5: no onboarding colours in the sheet
            Text(stringResource(R.string.nps4_feedback_consent), modifier = Modifier.padding(start = 12.dp), style = MaterialTheme.typography.bodyMedium)
        }
        // Send stays disabled for an empty or whitespace-only message, such as three spaces.
        PrimaryButton(text = ResourceString(R.string.nps4_feedback_send), onClick = onSubmit, modifier = Modifier.fillMaxWidth(), enabled = message.value.isNotBlank())
    }
}
