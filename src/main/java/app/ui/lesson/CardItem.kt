/*
 * Draws one lesson card as a full-width rounded panel, with an icon tile on the left and a bold
 * title above a normal-weight description on the right. The icon, title and description all come
 * from the given CardType. Colors come from MedicalTheme and from the ExtendedColors composition
 * local, and text styles come from MedicalTheme typography. It must be called inside a theme that
 * provides ExtendedColors, or composing it throws.
 */
package app.ui.lesson

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.effects.withFontStyleBold
import app.effects.withFontStyleNormal
import app.ui.cards.LessonCard.CardType
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.theme.MedicalTheme

class CardItem {
    companion object {
        /**
         * The caller's modifier is applied first, so outer size or placement constraints set by
         * the caller take effect before the card's own fill and padding.
         */
        @Composable
        fun showCard(cardType: CardType, modifier: Modifier = Modifier) {
            val colors = MedicalTheme.currentColors()
            
            // The background is applied before padding, so the 12dp inset lies inside the colored
            // rounded shape rather than outside it.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        color = colors.backgroundCard,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tile is fixed at 54dp square whatever the icon's size, and the icon is
                    // centered within it.
                    Box(
                        modifier = Modifier
                            .size(54.dp)
                            .background(
                                color = MedicalTheme.currentColors().backgroundIcon,
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Color.Unspecified leaves the drawable's own colors untouched instead of
                        // tinting it. The null contentDescription gives the icon no spoken label.
                        Icon(
                            painter = painterResource(cardType.imageRes),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }

                    // The 12dp start padding is the only gap between the icon tile and the text.
                    Column(modifier = Modifier.padding(start = 12.dp)) {
                        // Extended colors have to be provided by the surrounding theme
                        val titleColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // The title text is resolved from UiText during composition, so it follows
                        // the current configuration's resources.
                        Text(
                            text = cardType.title.resolve(),
                            color = titleColors.textPrimary,
                            style = MedicalTheme.currentTypography().title.withFontStyleBold
                        )

                        // The fixed 4dp gap separates the title from the description.
                        Spacer(modifier = Modifier.height(4.dp))

                        // This reads the same composition local as titleColors, so both resolve to
                        // the same instance. The as? cast yields null both when nothing is
                        // provided and when the value has another type, and the elvis turns either
                        // case into the IllegalStateException.
                        val descriptionColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // Filling the column's width makes long descriptions wrap inside the space
                        // left beside the icon tile.
                        Text(
                            text = cardType.description.resolve(),
                            modifier = Modifier.fillMaxWidth(),
                            color = descriptionColors.accentPrimary,
                            style = MedicalTheme.currentTypography().body.withFontStyleNormal
                        )
                    }
                }
            }
        }
    }
}
