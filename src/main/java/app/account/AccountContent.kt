/*
 * Two Compose bodies of the account settings: one lets an account without e-mail submit an
 * address, the other edits and saves the stored address and offers log-out. Each keeps the typed
 * text in local state remembered against the incoming address, so a new address from the caller
 * resets the field. The loading flag disables input and actions in both.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R

/**
 * The e-mail field of an account that has none yet: the typed address goes to [onSubmit] (the
 * create-account click) from the button, which waits while [loading].
 */
@Composable
fun AccountEmailField(email: String, modifier: Modifier?, onSubmit: (String) -> Unit, loading: Boolean) {
    // The field's text state is rebuilt whenever [email] changes, so an address passed in later
    // replaces whatever was typed.
    val emailState = remember(email) { EmailProvider(email, 0).invoke() }
    // A null modifier falls back to the plain Modifier before the width and padding are added.
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        Text(text = stringResource(R.string.settings_email), style = MaterialTheme.typography.titleMedium)
        // The field is read-only while [loading]; it is single-line, with an e-mail keyboard and
        // no autocorrect.
        OutlinedTextField(
            value = emailState.value,
            onValueChange = { emailState.value = it },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = !loading,
            label = { Text(stringResource(R.string.hint_enter_email)) },
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        // Enabled only when not loading and the text has a non-whitespace character, so "  " keeps
        // it disabled. The raw, untrimmed text is what gets submitted.
        Button(
            onClick = { onSubmit(emailState.value) },
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            enabled = !loading && emailState.value.isNotBlank(),
        ) {
            Text(stringResource(R.string.settings_create_account))
        }
    }
}

/**
 * The stored e-mail of a logged-in account: edited in place, saved through [onSaveEmail] (the save
 * action shows while the address differs from [currentEmail]), and the log-out row ([onLogout]).
 */
@Composable
fun AccountContent(
    currentEmail: String,
    onSaveEmail: (String) -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier?,
    loading: Boolean,
) {
    // Keyed on [currentEmail]: after a save changes the stored address, the field restarts from
    // it, and the save action hides because the two match again.
    val emailState = remember(currentEmail) { mutableStateOf(currentEmail) }
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A weight of 1f gives the title the row's free width and pushes the save action to
            // the end.
            Text(
                text = stringResource(R.string.settings_email),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            // Save shows only for an edited address and never while loading. The comparison is
            // exact, so a change of case or a trailing space counts as an edit, while typing the
            // original back hides it.
            if (emailState.value != currentEmail && !loading) {
                TextButton(onClick = { onSaveEmail(emailState.value) }) {
                    Text(stringResource(R.string.settings_save))
                }
            }
        }
        // Unlike the create-account field, this field has no label.
        OutlinedTextField(
            value = emailState.value,
            onValueChange = { emailState.value = it },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = !loading,
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        // Log-out is a clickable text row rather than a button; its clicks are ignored while
        // loading.
        Text(
            text = stringResource(R.string.settings_log_out),
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp).clickable(enabled = !loading, onClick = onLogout),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
