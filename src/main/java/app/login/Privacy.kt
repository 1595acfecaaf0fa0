/*
 * Builds one centred line of policy text containing two tappable spans and forwards each tap to
 * the login screen's event callback. The annotated string is assembled in reading order from
 * string resources, with spaces inserted between the pieces. The two private constants supply the
 * address that each link reports in its event.
 */
package app.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import app.R
import app.login2.LoginEvent

/**
 * The policy block under the login form: the terms of use and the privacy policy as links; a tap
 * sends [LoginEvent.OnPolicyClick] with the page's address (the URLs LoginViewModel tracks).
 */
@Composable
fun Privacy(sendEvent: (LoginEvent) -> Unit, modifier: Modifier = Modifier) {
    // One bold style is shared by both links; no colour or underline is set, so the links keep the
    // surrounding text colour.
    val linkStyles = TextLinkStyles(SpanStyle(fontWeight = FontWeight.Bold))
    // buildAnnotatedString is inline, which is what allows the composable stringResource calls to
    // run inside its builder.
    val text = buildAnnotatedString {
        append(stringResource(R.string.login_policy_prefix))
        append(" ")
        // A Clickable annotation runs this handler rather than opening the address itself. The tag
        // only identifies the span, and the address travels in the event.
        withLink(LinkAnnotation.Clickable("terms", linkStyles) { sendEvent(LoginEvent.OnPolicyClick(TERMS_OF_USE_URL)) }) {
            append(stringResource(R.string.login_policy_terms))
        }
        append(" ")
        append(stringResource(R.string.login_policy_and))
        append(" ")
        withLink(LinkAnnotation.Clickable("privacy", linkStyles) { sendEvent(LoginEvent.OnPolicyClick(PRIVACY_POLICY_URL)) }) {
            append(stringResource(R.string.login_policy_privacy))
        }
    }
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * These are the addresses passed with OnPolicyClick, one for each link.
 */
private const val TERMS_OF_USE_URL = "https://legal.app.example/page/terms-of-use"
private const val PRIVACY_POLICY_URL = "https://legal.app.example/page/privacy-policy"
