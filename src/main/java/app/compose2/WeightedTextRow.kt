/*
 * Renders a padded block with a bonus heading and an accent-tinted icon on one row, then an info
 * sentence whose embedded bonus name is restyled in the accent colour. The bonus name is resolved
 * first, so the same text can be passed as a format argument and then searched for inside the
 * result.
 */
package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.YogaColors
import app.ui.strings.UiText
import app.ui.strings.UiTexts
import app.effects.TextStyles

@Composable
internal fun WeightedTextRow() {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 10.dp
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = UiText.ResourceString(R.string.match_bonus).resolve(),
                modifier = Modifier.padding(end = 4.dp),
                style = TextStyles.appStyle(MaterialTheme.typography.d)
            )

            val painter = painterResource(2131231240)
            // Throws IllegalStateException unless the value read here is a YogaColors instance.
            // The same check repeats for the highlight colour.
            val iconColors = Nl.c_2.a.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // weight(1f, fill = false) lets the icon use up to the width left after the heading,
            // but no more than its own size.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.weight(1f, fill = false),
                tint = iconColors.accent
            )
        }

        val weeklyBonusUiText = UiText.ResourceString(R.string.weekly_bonus)
        val weeklyBonusText = weeklyBonusUiText.resolve()

        val weeklyBonusInfoUiText = UiTexts.resourceWithArgs(
            R.string.weekly_bonus_info,
            weeklyBonusText
        )
        val fullInfoText = weeklyBonusInfoUiText.resolve()

        val annotated = buildAnnotatedString {
            append(fullInfoText)

            val highlightColors = Nl.c_2.a.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The highlight keeps typography.e but swaps in the accent colour. Only its span-level
            // attributes are applied to the range.
            val highlightStyle = TextStyles.withColor(
                TextStyles.appStyle(MaterialTheme.typography.e),
                highlightColors.accent
            )

            // Highlight the bonus name inside the info text
            val start = fullInfoText.indexOf(weeklyBonusText)
            // indexOf finds only the first match. With info text "Earn Bonus now" and name
            // "Bonus", start is 5 and the style covers indices 5 to 10. A missing name gives -1,
            // and no style is added.
            if (start >= 0) {
                addStyle(
                    highlightStyle.toSpanStyle(),
                    start,
                    start + weeklyBonusText.length
                )
            }
        }

        Text(
            text = annotated,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.e
        )
    }
}
