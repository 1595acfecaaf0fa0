/*
 * Composable function object that draws one entry from a stored title, text, image resource and
 * modifier, either as an item card or as a stat item. Which public constructor is used sets
 * polarity and so picks the form. invoke passes the stored flags rather than the incoming changed
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.activity2.StatItem
import app.ui.strings.UiText
import app.ui6.ComposeHelpers3

internal class ContentLambda private constructor(private val polarity: Int, private val title: UiText, private val text: String, private val imageRes: Int, private val modifier: Modifier, private val flags: Int) : (Composer, Int) -> Unit {
    /**
     * Putting the image resource first gives polarity 1, so invoke draws StatItem, with the title
     * as its description.
     */
    constructor(imageRes: Int, text: String, title: UiText, modifier: Modifier, flags: Int) : this(1, title, text, imageRes, modifier, flags)

    constructor(title: UiText, text: String, imageRes: Int, modifier: Modifier, flags: Int) : this(0, title, text, imageRes, modifier, flags)

    override operator fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit makes Compose treat the call as a forced recomposition.
        val changedFlags = updateChangedFlags(flags or 1)
        when (polarity) {
            0 -> ComposeHelpers3.itemCard(title = title, value = text, imageRes = imageRes, modifier = modifier, composer = composer, changed = changedFlags)
            else -> StatItem(text = text, description = title, icon = imageRes, modifier = modifier, composer = composer, changed = changedFlags)
        }
    }
}
