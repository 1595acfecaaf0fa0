/*
 * Provides two composable lambdas for lazy-list items, each drawing one fixed string resource as
 * secondary-coloured body text with 10 dp vertical padding. Both resolve the string, the bodyLarge
 * typography through TextStyles and the YogaColors from the LocalYogaColors composition local
 * before calling Text.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.YogaColors
import app.R
import app.effects.TextStyles
import app.ui.strings.UiText
import app.ui.strings.resolveString
import app.theme.LocalYogaColors

object PlanItemLambda {

    /**
     * Throws IllegalStateException during composition when the composition local holds no
     * YogaColors instance, so this item must be shown inside a theme that provides one.
     */
    val firstItem: @Composable LazyItemScope.() -> Unit = {
        val text = UiText.resolveString(R.string.building_a_daily_habit)
        val style = TextStyles.resolve(MaterialTheme.typography.bodyLarge)
        val colors = LocalYogaColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 10.dp),
            color = colors.textSecondary,
            style = style
        )
    }

    /**
     * Same layout as firstItem, differing only in the string resource it shows; a styling change
     * has to be made in both.
     */
    val secondItem: @Composable LazyItemScope.() -> Unit = {
        val text = UiText.resolveString(R.string.working_toward_the_regular_practice_and_make_yoga_a_part_of_their_everyday_life_9sfph)
        val style = TextStyles.resolve(MaterialTheme.typography.bodyLarge)
        val colors = LocalYogaColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 10.dp),
            color = colors.textSecondary,
            style = style
        )
    }
}
