/*
 * Draws a card with a full-width image, a bold title and a muted subtitle stacked in a column, and
 * a fixed-width primary button pinned to the bottom-right corner of the enclosing box. Only mode 0
 * draws. Any other mode builds a mode-0 copy of itself with the same arguments and passes it as
 * AppTheme's content, so the theme is applied once and the nesting stops after one level.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.effects.TextStyles
import app.theme.LocalExtendedColors
import app.button.PrimaryButton
import components.AppTheme
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resource
import app.theme.ExtendedColors

/**
 * Card with an icon, a title, a subtitle and an action button below it.
 * Any [mode] other than 0 draws the same card inside [AppTheme].
 */
class IconTitleContent(
    private val iconRes: Int,
    private val mode: Int,
    private val title: ResourceString,
    private val subtitle: ResourceString,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                // testTagsAsResourceId exposes the test tags in this subtree as resource ids for
                // UI automation tools.
                Box(modifier = modifier.semantics { testTagsAsResourceId = true }) {
                    MaterialTheme.colorScheme
                    // Throws IllegalStateException unless an ExtendedColors instance is provided
                    // through the composition local, so this card must be composed where one is
                    // available.
                    val cardColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // Modifier order matters here. The first 28dp bottom padding lies outside the
                    // background, so the colored card ends 28dp above the bottom of the box. The
                    // 16dp inner padding and the further 28dp at the bottom sit inside the card.
                    // The button, aligned to the bottom of the box, therefore reaches from that
                    // transparent strip up into the card.
                    Column(
                        modifier = Modifier
                            .padding(bottom = 28.dp)
                            .background(cardColors.cardBackground)
                            .padding(16.dp)
                            // leaves room for the button that overlaps the card's bottom edge
                            .padding(bottom = 28.dp)
                    ) {
                        // FillWidth scales the image to the column's width and keeps its aspect
                        // ratio, so the image's height follows the drawable.
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                        Text(
                            text = title.resolve(),
                            modifier = Modifier.padding(top = 10.dp),
                            style = TextStyles.withFontStyleBold(MaterialTheme.typography.displayMedium)
                        )
                        val subtitleStyle = MaterialTheme.typography.bodyLarge
                        MaterialTheme.colorScheme
                        // This reads the same composition local as cardColors and fails in the
                        // same way when it is absent.
                        val textColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = subtitle.resolve(),
                            modifier = Modifier.padding(top = 8.dp),
                            color = textColors.secondaryContent,
                            lineHeight = 20.sp,
                            style = subtitleStyle
                        )
                    }
                    // Declared after the column, so the box draws it on top of the card.
                    PrimaryButton(
                        UiText.resource(2131886139),
                        onClick,
                        Modifier.align(Alignment.BottomEnd).width(171.dp)
                    )
                }
            }

            else -> AppTheme(IconTitleContent(iconRes, 0, title, subtitle, modifier, onClick))
        }
    }
}
