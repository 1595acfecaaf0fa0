/*
 * Composable for use inside a Column that pushes a label to the bottom. The weighted spacer with
 * fill claims all free height first, so the label lands below it, styled as the chip theme's label
 * in italics.
 */
package app.home3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.strings.UiText
import app.ui.strings.formatted
import app.ui4.LocalChipTheme
import app.compose2.LabelComponents
import app.text.style.withFontStyleItalic

object BlockTitle {

    @Composable
    operator fun ColumnScope.invoke() {
        Spacer(
            Modifier.weight(
                weight = 1f,
                fill = true
            )
        )
        LabelComponents.showDefaultLabel(
            text = UiText.formatted(R.string.webinar_popup_view_subtitle),
            style = LocalChipTheme.current.labelStyle.withFontStyleItalic()
        )
    }
}
