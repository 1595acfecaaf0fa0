/*
 * Draws a BMI scale with three stacked parts: a badge showing the formatted BMI, a gradient bar
 * with a marker image, and a row of range labels in which the range containing bmi is highlighted.
 * The class is a composable function of BoxWithConstraintsScope, so its invoke runs as the content
 * of a BoxWithConstraints and reads the available maxWidth from that scope. A single horizontal
 * offset, derived from maxBarWidth and that width, is computed once and applied to both the badge
 * and the marker so they stay lined up. The order of bmiRanges is the left-to-right order of the
 * labels.
 */
package app.bmi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isFinite
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.lerp
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.R
import app.effects.withFontStyleNormal

public class BmiBoxContent(
    private val maxBarWidth: Float,
    private val bmi: Double,
    private val bmiRanges: List<Pair<Int, ClosedFloatingPointRange<Double>>>
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Shared by the badge and the marker, and subtracted from maxWidth so that at fraction 1
        // the element's right edge lands on the bar's right edge instead of overflowing it.
        val indicatorWidth = 76.dp
        // Gösterge, skala genişliği boyunca maxBarWidth oranında kaydırılır
        val indicatorOffset = if (scope.maxWidth.isSpecified && scope.maxWidth.isFinite) {
            // Compose lerp does not clamp, so maxBarWidth is expected in 0..1; for example,
            // maxWidth 300dp and maxBarWidth 0.5 give 0 + (300 - 76) * 0.5 = 112dp, while values
            // outside 0..1 move the element past the bar's ends.
            lerp(0.dp, scope.maxWidth - indicatorWidth, maxBarWidth)
        } else {
            // An unbounded or unspecified width leaves no span to interpolate over, so both the
            // badge and the marker sit at the start.
            0.dp
        }

        Column(Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()) {

            // 1. BMI değerini gösteren rozet
            Box(
                modifier = Modifier.width(indicatorWidth).offset(x = indicatorOffset)
            ) {
                // The icon fills the badge width and is drawn first, so the Text after it in the
                // same Box is painted on top of it as the label.
                Icon(
                    painter = painterResource(id = R.drawable.ic_list),
                    contentDescription = null,
                    tint = LocalOnBoardingColors.current.accentPrimary,
                    modifier = Modifier.fillMaxWidth(),
                )

                // The BMI is passed as a format argument of the string resource, so the resource's
                // placeholder decides how many decimals appear.
                Text(
                    text = stringResource(R.string.your_bmi_is, bmi),
                    style = LocalOnBoardingTypography.current.caption1.withFontStyleNormal(),
                    color = LocalOnBoardingColors.current.textMainBlack,
                    modifier = Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
                )
            }

            // 2. Renk geçişli skala ve gösterge
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Remembered without keys, so the brush is built once for this composition
                // position and reused on later recompositions.
                val barBrush = remember {
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFF93D054),
                            Color(0xFFF7D147),
                            Color(0xFFEA0A0A)
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(brush = barBrush, shape = CircleShape)
                )

                // Drawn after the bar in the same CenterStart Box, so it overlaps the bar and is
                // vertically centered on it, at the same offset as the badge above.
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_red),
                    contentDescription = null,
                    modifier = Modifier.width(indicatorWidth).offset(x = indicatorOffset),
                )
            }

            // 3. Alt etiketler; BMI'nin düştüğü aralık vurgulanır
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                bmiRanges.forEach { (rangeTextRes: Int, rangeBounds: ClosedFloatingPointRange<Double>) ->
                    val isActiveRange = bmi >= rangeBounds.start && bmi < rangeBounds.endInclusive

                    // Labels are spread by SpaceBetween, so their positions do not follow the
                    // numeric bounds of their ranges.
                    Text(
                        text = stringResource(rangeTextRes),
                        color = if (isActiveRange) LocalOnBoardingColors.current.textMainWhite
                        else LocalOnBoardingColors.current.textGrayDark,
                        style = LocalOnBoardingTypography.current.caption1.withFontStyleNormal(),
                    )
                }
            }
        }
    }
}
