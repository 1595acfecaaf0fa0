package app.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/** Shows [text], an HTML fragment: its markup styles the text and its links open on a tap. */
@Composable
fun HtmlText(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    val annotated = remember(text) { AnnotatedString.fromHtml(text) }
    Text(text = annotated, modifier = modifier, style = style)
}
