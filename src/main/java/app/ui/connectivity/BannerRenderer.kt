/*
 * Captures a ConnectionBanner, a modifier and four colors, and when invoked composes the banner's
 * Content. The colors are passed in order as content, text, button text and button background
 * color.
 */
package app.ui.connectivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class BannerRenderer(
    private val `owner`: ConnectionBanner,
    private val modifier: Modifier,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val tertiaryColor: Color,
    private val quaternaryColor: Color,
    private val flags: Int,
  ) {
  @Composable
  operator fun invoke() {
    owner.Content(modifier, primaryColor, secondaryColor, tertiaryColor, quaternaryColor)
  }
}
