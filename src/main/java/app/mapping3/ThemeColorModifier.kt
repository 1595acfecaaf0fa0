/*
 * Draws a green radial-gradient circle behind an element, using colours taken from the extended
 * theme colours.
 */
package app.mapping3

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import app.dialog.YogaColors
import app.theme.LocalExtendedColors

internal fun Modifier.themeColor(): Modifier = composed{
  // All three lookups read the same composition local, and each throws if that local does not hold
  // YogaColors.
  val startColors = LocalExtendedColors.current as? YogaColors
    ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
  val middleColors = LocalExtendedColors.current as? YogaColors
    ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
  val endColors = LocalExtendedColors.current as? YogaColors
    ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
  val startColor = startColors.greenGradientStart
  val middleColor = middleColors.greenGradientMiddle
  val endColor = endColors.greenGradientEnd

  // A new drawer is built only when one of the colours changes. With cornerRadius 348dp and
  // strokeWidth -80dp, the circle has radius 174dp and center (94dp, 174dp), so it reaches 80dp
  // past the element's left edge.
  val onDraw = remember(startColor, middleColor, endColor) {
    GradientBorderDrawer(
      startColor = startColor,
      middleColor = middleColor,
      endColor = endColor,
      cornerRadius = 348.dp,
      strokeWidth = (-80).dp,
    )
  }
  this.drawBehind(onDraw)

}
