/*
 * Renders one of two labels in an animated-visibility scope, chosen by the constructor that built
 * it. Kind 0 shows the section header for the weight at index, and kind 1 shows month text.
 */
package app.occasion

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.effects.TextStyles
import app.onboarding9.BadgeDefaults
import app.onboarding9.BadgeTheme

class AnimatedVisibilityContent private constructor(
	private val kind: Int,
	private val occasion: OccasionResultWeight,
	private val index: Int,
	private val item: ItemPoint,
) {
	constructor(occasion: OccasionResultWeight, index: Int, item: ItemPoint) : this(
		0,
		occasion,
		index,
		item
	)

	constructor(item: ItemPoint, occasion: OccasionResultWeight, index: Int) : this(
		1,
		occasion,
		index,
		item
	)

	@Composable
	fun renderThree(scope: AnimatedVisibilityScope) {
		when (kind) {
			0 -> {
				showSectionHeader(
					occasion.weights[index],
					Modifier,
					item.withPoint
				)
			}

			else -> {
				Text(
					if (item.tipAlignment != null) {
						occasion.months[index]
					} else {
						"..."
					},
					color = BadgeTheme.LocalColors.current.textGrayDark,
					style = TextStyles.withFontStyleNormal(
						BadgeDefaults.ThemeTypographyLocal.current.caption1
					)
				)
			}
		}
	}
}
