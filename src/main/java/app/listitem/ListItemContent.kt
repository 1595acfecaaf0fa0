/*
 * Builds a full-size item on a surface filled with the BadgeTheme onboardingSurface2 color. A
 * column stacks an optional leading slot, an optional centred title, a content area framed by
 * fades, a caption and an optional action button, top to bottom. The trailing slot is placed in
 * the same box after the column, so it is drawn over it. ListItem in this package calls this
 * inside ThemedContent and supplies the defaults.
 */
package app.listitem

import F.Q0_2

import K0.N0_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.onboarding9.BadgeDefaults
import app.onboarding9.BadgeTheme

import app.ui6.AppText

@Composable
fun ListItemContent(
    modifier: Modifier,
    clickable: Boolean,
    showTrailing: Boolean,
    trailing: @Composable () -> Unit,
    leading: @Composable (() -> Unit)?,
    title: String?,
    text: String,
    actionLabel: String?,
    content: @Composable () -> Unit,
    onAction: () -> Unit
) {
    val baseModifier = modifier.fillMaxSize()
    val background = BadgeTheme.current.onboardingSurface2
    val surfaceModifier = baseModifier.background(background)
    // The background is applied before this step, so when clickable is true the surface modifier
    // is passed to F.b_2.i and then composed with N0_2.a and a new Q0_2. When clickable is false
    // the surface modifier is used unchanged.
    val finalModifier = if (clickable) {
        F.b_2.i(surfaceModifier).composed(N0_2.a, Q0_2())
    } else surfaceModifier

    Box(modifier = finalModifier) {
        Column {
            if (leading != null) {
                leading()
            }
            // The lambda's text shadows the text parameter only inside this block; the caption
            // below still gets the outer text. A null title leaves out the whole row.
            title?.let { text ->
                AppText(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    color = BadgeTheme.current.textGrayLight,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = BadgeDefaults.typography.h2
                )
            }
            // weight(1f) gives the content area all the column height left after the other rows,
            // so the caption and button sit at the bottom.
            ListItemContainer(modifier = Modifier.weight(1f).fillMaxWidth()) {
                content()
            }
            Caption(text, Modifier.padding(horizontal = 20.dp).fillMaxWidth())
            // onAction can only fire through this button, so with a null actionLabel it is never
            // called.
            if (actionLabel != null) {
                ActionButton(
                    actionLabel,
                    onAction,
                    Modifier.padding(top = 16.dp, bottom = 32.dp).padding(horizontal = 20.dp).fillMaxWidth()
                )
            }
        }
        if (showTrailing) {
            trailing()
        }
    }
}
