/*
 * Wraps a fixed string as a UiText; both resolve paths return it unchanged and read no resources.
 */
package app.ui.strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.Serializable

/** A plain string shown as is. */
@Serializable
data class LocalizedStringPartB(
    val text: String
) : UiText {

    @Composable
    override fun resolve(): String = text

    @Composable
    override fun asPainter(): AnnotatedString = AnnotatedString(text)

    /**
     * Prefixed, so it differs from what resolve shows.
     */
    override fun toString(): String = "Text: $text"
}
