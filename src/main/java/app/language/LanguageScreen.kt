/*
 * Renders a language picker bound to the view model's state: a title, one radio row per supported
 * language and an apply button. The screen keeps no state of its own. Taps go to the view model as
 * events, and the returned state decides which row is marked and whether anything is clickable.
 * The marked language is derived again on every recomposition from the state's selected and
 * current codes.
 */
package app.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import language.LanguageAction
import language.OnUpdateLanguage

/**
 * The change-language screen: the supported languages, each under its name in the app's language
 * and its own; a tap selects one (OnUpdateLanguage) and the button applies the selection
 * (OnChangeLanguage). The applied language is the one selected until another is tapped.
 */
@Composable
internal fun LanguageScreen() {
    val viewModel: LanguageViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    // A null or empty selected code falls back to the current code. For example, selected "" with
    // current "de" marks "de", so before any tap the current language is the one shown as
    // selected.
    val selected = state.selectedLanguageCode?.takeIf { it.isNotEmpty() } ?: state.currentLanguageCode
    Column(modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(16.dp)) {
        Text(
            text = stringResource(R.string.settings_language_title),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(bottom = 16.dp),
        )
        // Each row stops taking taps while the state is loading, so no new selection is sent
        // during a change.
        state.languages.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !state.loading) { viewModel.handleEvent(OnUpdateLanguage(item.code)) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick null, the radio has no handler of its own, and the clickable row is
                // the only tap target.
                RadioButton(selected = item.code == selected, onClick = null)
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(text = item.localizedName, style = MaterialTheme.typography.bodyLarge)
                    Text(text = item.originalName, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // Apply is enabled only while not loading and when the marked language differs from the
        // current one. With no selection, selected equals current, so the button stays disabled.
        Button(
            onClick = { viewModel.handleEvent(LanguageAction.OnChangeLanguage) },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = !state.loading && selected != state.currentLanguageCode,
        ) {
            Text(stringResource(R.string.settings_language_apply))
        }
    }
}
