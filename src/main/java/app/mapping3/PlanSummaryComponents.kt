/*
 * Draws a plan-summary card: a themed panel with an icon, a title and a subtitle, a row of three
 * statistic tiles, and a half-width primary button pinned to the bottom-right corner. PlanSummary
 * lays out the card and calls SummaryItem once per statistic. Both read their colours through the
 * private `extended` getter, so they must run under a theme that provides LocalExtendedColors.
 * Sizes and spacing switch on isLargeScreen(), which is called afresh at each place it is used.
 * Strings and icons come from resource ids.
 */
package app.mapping3

import F9.UiText
import G9.ButtonState
import J9.isLargeScreen
import K9.appTextStyle
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import R9.PrimaryButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.D3_2
import app.ui6.AppText
import app.ui6.clickableModifier

// Reads the extended colours provided by ExtendedMaterialTheme and fails loudly when none were provided.
private inline val ColorScheme.extended: ExtendedColors
    /**
     * `as?` yields null for a missing or wrongly typed value, and the elvis operator turns that
     * null into the exception.
     */
    @Composable get() {
        val colors = LocalExtendedColors.current
        return colors as? ExtendedColors ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
    }

/**
 * The class is abstract and its constructor is private, so no instance can be made; callers use
 * only the companion's static composables.
 */
abstract class PlanSummaryComponents private constructor() {
    companion object {
        @JvmStatic
        @Composable
        fun PlanSummary(activated: Int?, completed: Int?, failed: Int?, planEnabled: Boolean, onStartNewPlan: () -> Unit, modifier: Modifier) {
            Box(
                modifier = modifier
                    .aspectRatio(if (isLargeScreen()) 1.47f else 1.05f)
                    .clickableModifier(onClick = onStartNewPlan)
            ) {
                // The 30dp bottom padding is applied before the background, so it leaves an
                // undrawn strip under the panel. The 60dp button aligned to the outer box's bottom
                // edge therefore sits half on the panel and half below it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 30.dp)
                        .background(MaterialTheme.colorScheme.extended.cardBackground, RectangleShape)
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp, bottom = 30.dp)
                ) {
                    // The icon circle is 64dp on large screens and 48dp otherwise, drawn in the
                    // item background colour.
                    Box(
                        modifier = Modifier
                            .size(if (isLargeScreen()) 64.dp else 48.dp)
                            .background(MaterialTheme.colorScheme.extended.itemBackground, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(2131231220),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.extended.iconTint
                        )
                    }
                    Text(
                        text = D3_2.l(UiText.Companion, 2131887420, currentComposer, 0),
                        modifier = Modifier.padding(top = if (isLargeScreen()) 24.dp else 8.dp),
                        style = appTextStyle(MaterialTheme.typography.displaySmall)
                    )
                    Text(
                        text = D3_2.k(2131887419, 0, currentComposer),
                        modifier = Modifier.padding(top = if (isLargeScreen()) 16.dp else 4.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // A weight of 1 makes this box take the panel height left over after the icon
                    // and the two texts, and centres the tile row within that space.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        val rowModifier = Modifier.fillMaxWidth()
                        // On large screens the row also fills that height, and each tile then
                        // stretches vertically. Otherwise the row wraps the tiles' 80dp content.
                        Row(
                            modifier = (if (isLargeScreen()) rowModifier.fillMaxHeight() else rowModifier)
                                .padding(top = if (isLargeScreen()) 40.dp else 12.dp)
                                .padding(bottom = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // Weight 1 on every tile splits the row width into equal thirds. The
                            // 1dp spacing leaves thin gaps where the card background shows between
                            // the tiles.
                            val itemModifier = if (isLargeScreen()) {
                                Modifier.fillMaxHeight().weight(1f)
                            } else {
                                Modifier.weight(1f)
                            }
                            SummaryItem(painterResource(2131231083), activated?.toString() ?: "-", D3_2.k(2131886164, 0, currentComposer), itemModifier)
                            SummaryItem(painterResource(2131231279), completed?.toString() ?: "-", D3_2.k(2131887418, 0, currentComposer), itemModifier)
                            SummaryItem(painterResource(2131231173), failed?.toString() ?: "-", D3_2.k(2131886269, 0, currentComposer), itemModifier)
                        }
                    }
                }
                // A true planEnabled puts the button in its loading state. Otherwise the button
                // shows a text label and an icon resource.
                val buttonState = if (planEnabled) {
                    ButtonState.Loading()
                } else {
                    ButtonState.Label(D3_2.k(2131886158, 0, currentComposer), iconRes = 2131231138)
                }
                // fillMaxWidth(0.5f) makes the button half the outer box's width, and
                // align(BottomEnd) pins it to the lower-right corner, over the strip below the
                // panel.
                PrimaryButton(
                    buttonState,
                    onStartNewPlan,
                    Modifier.fillMaxWidth(0.5f).align(Alignment.BottomEnd),
                    60.dp
                )
            }
        }

        @JvmStatic
        @Composable
        fun SummaryItem(icon: Painter, value: String, label: String, modifier: Modifier) {
            Box(
                modifier = modifier.background(MaterialTheme.colorScheme.extended.itemBackground, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // The 80dp height includes the 12dp top padding, which leaves 68dp for the icon,
                // the value and the label.
                Column(
                    modifier = Modifier
                        .height(80.dp)
                        .padding(horizontal = 8.dp)
                        .padding(top = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.extended.itemContent
                    )
                    Text(
                        text = value,
                        modifier = Modifier.padding(top = 4.dp),
                        style = appTextStyle(MaterialTheme.typography.headlineLarge)
                    )
                    AppText(
                        text = label,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.extended.itemContent,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
