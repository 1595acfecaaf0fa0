/*
 * Lays out the e-mail consent screen as one padded full-screen column. The header sits at the top
 * and both answer buttons sit at the bottom, each wrapping the view model's onConsentSelected in a
 * ConsentChoiceCallback.
 */
package app.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.button.SecondaryButton
import app.ui.strings.UiText

/**
 * email_consent's body: the consent question (HeaderText) and its two answers; each sends the
 * marketing consent (yes = true, no = false) through the view model.
 */
@Composable
fun SignUpEmailContent(viewModel: SignUpEmailViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        HeaderText.Content()
        // The weighted spacer takes all the height the header and buttons leave, which keeps the
        // buttons at the bottom; spacedBy still puts 16dp on each side of it.
        Spacer(Modifier.weight(1f))
        // Both buttons share one handler, and only the trailing number tells the two answers
        // apart.
        PrimaryButton(UiText.resource(R.string.email_consent_yes), ConsentChoiceCallback(viewModel::onConsentSelected, 0), Modifier.fillMaxWidth())
        SecondaryButton(UiText.resource(R.string.email_consent_no), ConsentChoiceCallback(viewModel::onConsentSelected, 1), Modifier.fillMaxWidth())
    }
}
