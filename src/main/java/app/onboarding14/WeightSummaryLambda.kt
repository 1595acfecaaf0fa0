package app.onboarding14

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.onboarding6.UserFieldBConfig
import app.onboarding9.BadgeTheme
import app.text.annotatedStringResource
import app.ui6.EmojiMessageContent
import kotlin.math.abs

// units: the goal message under the target weight wheels, written plain (its raw composer calls
// pointed at the Compose API they stand for).
class WeightSummaryLambda(val weightLossPercent: Int?) {

    @Composable
    operator fun invoke(pair: Pair<WeightGoal?, UserFieldBConfig.Modification>) {
        // First is the goal category, second the modification.
        val category = pair.first
        val modification = pair.second
        // Nothing is drawn for a null category or DEFAULT. That makes the DEFAULT case below
        // unreachable from here.
        if (category != null && modification != UserFieldBConfig.Modification.DEFAULT) {
            val colors = BadgeTheme.current
            // First: background color, second: text color.
            val colorPair: Pair<Color, Color> = when (modification) {
                UserFieldBConfig.Modification.WHITE_COLOR -> colors.textMainWhite to colors.textMainBlack
                UserFieldBConfig.Modification.COLORFUL -> category.backgroundColor to colors.textMainWhite
                UserFieldBConfig.Modification.COLORED_STROKE ->
                    colors.accentPrimary.copy(alpha = 0.2F) to colors.textMainWhite
                UserFieldBConfig.Modification.DEFAULT ->
                    throw IllegalStateException("DEFAULT modification unexpected here")
            }
            val backgroundColor = colorPair.first
            val textColor = colorPair.second
            val weightLossPercent = this.weightLossPercent
            // The absolute value is shown, so -5 and 5 both format as 5, and null formats as
            // 0.
            val title = stringResource(category.titleRes, if (weightLossPercent != null) abs(weightLossPercent) else 0)
            val accent = stringResource(category.accentRes)
            val accentColor = BadgeTheme.current.accentError
            val emoji = painterResource(category.emojiRes)
            // The heading is rebuilt only when the percent reports a change or nothing is
            // cached yet.
            val heading = remember(weightLossPercent) {
                // Accent text in the accent color, followed by the title.
                buildAnnotatedString {
                    withStyle(SpanStyle(color = accentColor)) {
                        append(accent)
                    }
                    // The space separates the accent text from the title.
                    append(' ')
                    append(title)
                }
            }
            val text = annotatedStringResource(category.textRes, arrayOf())
            // Only COLORED_STROKE draws a stroke, and it takes the category color.
            val strokeColor = if (modification == UserFieldBConfig.Modification.COLORED_STROKE) {
                category.backgroundColor
            } else {
                null
            }
            // Text and background colors come from the pair chosen by modification above.
            EmojiMessageContent(
                heading, text, emoji, Modifier.fillMaxWidth(),
                textColor = textColor, backgroundColor = backgroundColor, borderColor = strokeColor,
            )
        }
    }
}
