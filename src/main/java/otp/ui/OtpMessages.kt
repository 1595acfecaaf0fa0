/*
 * Builds the text blocks shown around OTP entry: a prompt with a tappable resend line in two
 * wordings, and a countdown whose time value is coloured with the accent colour. Each composable
 * reads ExtendedColors from the composition local and throws if it is absent. Each then stacks two
 * centred, full-width texts in a Column with a 4 dp gap between them. Taps go to the caller's
 * onResendClick, and no state is kept beyond the remembered countdown string.
 */
package otp.ui

import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors
import app.typography.primaryTextStyle
import app.typography.secondaryTextStyle
import app.theme.ExtendedColors

/**
 * Shows the didnt_receive_the_otp prompt in the primary style and, below it, the resend_otp text
 * in the accent colour. Only the second text reacts to clicks.
 */
@Composable
fun ResendCodeRow(modifier: Modifier = Modifier, onResendClick: () -> Unit) {


    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.didnt_receive_the_otp),
            modifier = Modifier.fillMaxWidth(),
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = primaryTextStyle(MaterialTheme.typography.body1),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Clickable comes after fillMaxWidth, so the whole row width accepts the tap, not just the
        // glyphs.
        Text(
            text = stringResource(R.string.resend_otp),
            modifier = Modifier.fillMaxWidth().clickable { onResendClick() },
            color = colors.accentColor,
            textAlign = TextAlign.Center,
            style = secondaryTextStyle(MaterialTheme.typography.body1),
        )
    }
}

/**
 * Shows the expires_in label above a line built from sos_countdown with the remaining time
 * inserted. When seconds is null, the inserted value is "0".
 */
@Composable
fun CountdownText(
    seconds: Int?,
    modifier: Modifier = Modifier
) {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val expiresIn = stringResource(R.string.expires_in)

    // Recomputed only when seconds changes. For example, 125 gives 2 minutes and 5 seconds,
    // formatted as "02:05", and 59 gives "00:59".
    val string = remember(seconds) {
        if(seconds!=null) {
            val minutes = seconds / 60
            val secondsAfterMinutes = seconds % 60
            // Formatting follows the default locale, and the same string is later searched for in
            // the full text, so both stay consistent.
            String.format(
                "%02d:%02d", minutes, secondsAfterMinutes
            )
        }else
            "0"
    }

    val text = stringResource(
        R.string.sos_countdown, string
    )
    val annotatedString = buildAnnotatedString {
        append(text)
        // العثور على النص الموقوت في النص الكامل
        val highlightedRange = text.indexOf(string)
        addStyle(
            style = SpanStyle(
                color = colors.accentColor // نفس لون الزر
            ),
            start = highlightedRange,
            end = highlightedRange + string.length
        )
    }

    Column(modifier = modifier) {
        Text(
            text = expiresIn,
            modifier = Modifier.fillMaxWidth(),
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = primaryTextStyle(MaterialTheme.typography.body1),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = annotatedString,
            modifier = Modifier.fillMaxWidth(),
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = primaryTextStyle(MaterialTheme.typography.body1),
        )
    }
}
/**
 * Same two-line layout as ResendCodeRow, but with the otp_message and resend wording and both
 * lines in the secondary style.
 */
@Composable
fun ResendCodeRowVariant(modifier: Modifier = Modifier, onResendClick: () -> Unit) {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.otp_message),
            modifier = Modifier.fillMaxWidth(),
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = secondaryTextStyle(MaterialTheme.typography.body1),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.resend),
            modifier = Modifier.fillMaxWidth().clickable { onResendClick() },
            color = colors.accentColor,
            textAlign = TextAlign.Center,
            style = secondaryTextStyle(MaterialTheme.typography.body1),
        )
    }

}
