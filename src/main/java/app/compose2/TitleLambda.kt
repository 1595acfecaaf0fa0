/*
 * Holds text, style, modifier and changed flags for one of two composable calls chosen by mode.
 * Mode 0 calls showText, and mode 1 calls AppComposeHelpers.iconAndText. The two constructors
 * differ only in the order of the modifier and style parameters, and that order alone decides the
 * mode.
 */
package app.compose2

import androidx.compose.ui.text.TextStyle
import app.ui6.AppComposeHelpers

public class TitleLambda : Function2<Y.o_2, Int, Unit> {
  // 0: plain text, 1: title
  public val mode: Int

  public val `$modifier`: k0.p_2

  public val `$text`: String

  public val `$style`: TextStyle

  public val `$$changedFlags`: Int

  public constructor(text: String, style: TextStyle, modifier: k0.p_2, changedFlags: Int) {
    mode = 1
    `$text` = text
    `$style` = style
    `$modifier` = modifier
    `$$changedFlags` = changedFlags
  }

  public constructor(text: String, modifier: k0.p_2, style: TextStyle, changedFlags: Int) {
    mode = 0
    `$text` = text
    `$modifier` = modifier
    `$style` = style
    `$$changedFlags` = changedFlags
  }

  public override fun invoke(p1: Y.o_2, p2: Int) {
    when (mode) {
      0 -> {
        // Bit 0 is set before Y.w_2.N, so stored flags of 2 become 3.
        val updatedChanged: Int = Y.w_2.N(this.`$$changedFlags` or 1)
        val `$modifier`: k0.p_2 = this.`$modifier`
        showText(updatedChanged, `$style`, p1, `$text`, `$modifier`)
      }

      else -> {
        // Any mode other than 0 lands here, with the same flag handling as mode 0.
        AppComposeHelpers.iconAndText(Y.w_2.N(this.`$$changedFlags` or 1), `$style`, p1,
            `$text`, `$modifier`)
      }
    }
  }
}
