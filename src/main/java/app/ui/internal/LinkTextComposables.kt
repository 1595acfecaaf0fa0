@file:JvmName("LinkTextComposables")

package app.ui.internal

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.focusable
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow

@Composable
@JvmName("LinkText")
fun LinkText(
    text: String,
    modifier: Modifier,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle,
    linkStyle: SpanStyle,
    onClick: (String) -> Unit
) {
    // Re-parsed only when text changes.
    val (string, links) = remember(text) {
        parse(text)
    }
    val annotated = remember(string, links, linkStyle) {
        buildAnnotatedString {
            append(string)
            links.map {
                // The tag is the link text and the item is the href value that the tap handler
                // passes on; position.last serves as the exclusive end.
                addStringAnnotation(it.text, it.link, it.position.first, it.position.last)
                addStyle(linkStyle, it.position.first, it.position.last)
            }
        }
    }

    val context = LocalContext.current

    val currentOnClick = rememberUpdatedState(onClick)

    // Remembered without keys, so it reads onClick through currentOnClick to see the latest value,
    // while the context from the first composition stays captured.
    val localOnClick = remember {
        { link: String ->
            if (link.startsWith("hashtag://")) {
                currentOnClick.value(link)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val pm: PackageManager = context.packageManager
                // Checking for a resolving activity skips links nothing can open, since
                // startActivity would throw for them.
                if (intent.resolveActivity(pm) != null) {
                    context.startActivity(intent)
                }
            }
            Unit
        }
    }

    // Set from onTextLayout below and read by OffsetClickHandler; null until the first layout.
    val textState = remember { mutableStateOf<TextLayoutResult?>(null) }

    val pressIndicator = remember(annotated) {
        ClickGestureLambda(textState, annotated, localOnClick)
    }

    @Suppress("UNCHECKED_CAST")
    val textModifier = modifier
        .then(Modifier.pointerInput(Unit, pressIndicator))
        .focusable(true, null)
        .semantics(
            mergeDescendants = false,
            properties = ClickRangeHandler(links, 1, localOnClick) as SemanticsPropertyReceiver.() -> Unit
        )

    // Stores each layout for tap lookup, then forwards it to the caller's callback.
    val onTextLayout = remember(onTextLayout) {
        { result: TextLayoutResult ->
            textState.value = result
            onTextLayout(result)
        }
    }

    BasicText(
        text = annotated,
        modifier = textModifier,
        style = style,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent
    )
}

/**
 * Replaces each `<a href=...>...</a>` tag by its text and records where that text now sits.
 */
private fun parse(html: String): Pair<String, List<LinkInfo>> {
    // Lazy groups make each match stop at the first > and the first </a>.
    val regex = "<a +href=(.*?)>(.*?)</a>".toRegex()
    val links = mutableListOf<LinkInfo>()
    var string = html
    for (match in regex.findAll(html)) {
        val value = match.value
        val link = match.groupValues[1]
        val linkText = match.groupValues[2]
        // Searched in the partly rewritten string, so start already accounts for earlier tags
        // being shortened; check throws IllegalStateException if it is absent.
        val start = string.indexOf(value)
        check(start != -1)
        string = string.replaceFirst(value, linkText)
        // The range ends one past the text: "see <a href=x>here</a>" gives "see here" and 4..8,
        // covering indices 4 to 7.
        links.add(LinkInfo(linkText, link, IntRange(start, linkText.length + start)))
    }
    return string to links
}
