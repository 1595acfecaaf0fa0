/*
 * Lays out the scan instruction screen: an illustration at the top, instruction text with the link
 * coloured, and a full-width chip at the bottom that calls onScanClick.
 */
package app.scanner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.button.OutlinedChip
import app.theme.LocalDimensions
import app.ui.strings.LocalizedString
import app.ui.text.themed

@Composable
fun ScanScreenContent(onScanClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = LocalDimensions.current.screenPadding)) {
        Image(painterResource(2131231344), contentDescription = null, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
        val link = "tv.example/link"
        // The string resource takes the link as its format argument, so the link text is part of
        // the formatted instruction.
        val text = stringResource(2131886237, link)
        // Highlight the link inside the instruction text
        val annotatedText = remember {
            buildAnnotatedString {
                append(text)
                // The colour span starts at the link's first occurrence and covers its length; for
                // "Go to tv.example/link", start is 6 and end is 6 + 15 = 21.
                val start = text.indexOf(link)
                addStyle(SpanStyle(color = Color(0xFF008D66)), start, start + link.length)
            }
        }
        Text(annotatedText, modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyLarge.themed())
        // weight(1f) gives the spacer all leftover column height, which pushes the chip down to
        // the bottom padding.
        Spacer(Modifier.weight(1f))
        OutlinedChip(text = LocalizedString.resource(2131886238), onClick = { onScanClick() }, modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp))
    }
}
