/*
 * Stores the arguments of one showAnnotatedText call, including its default-argument mask, and
 * makes that call when invoked with a composer.
 */
package app.compose2

import F.r0_2
import androidx.compose.ui.text.TextStyle
import app.graphics.geometry.t0_2

public class TextLambda(
  public val `$text`: S0.c_2,
  public val `$color`: Long,
  public val `$backgroundColor`: Long,
  public val `$modifier`: k0.p_2,
  public val `$style`: TextStyle,
  public val `$textStyle`: t0_2,
  public val `$paragraphStyle`: r0_2,
  public val `$spanStyles`: Map<*, *>,
  public val `$$changed`: Int,
  public val `$$default`: Int,
) : Function2<Y.o_2, Int, Unit> {
  public override fun invoke(p1: Y.o_2, p2: Int) {
    val `$text`: S0.c_2 = this.`$text`
    // Sets bit 0 of the stored changed flags before Y.w_2.N, so 8 becomes 9, while the default
    // mask passes through unchanged.
    val updatedChanged: Int = Y.w_2.N(this.`$$changed` or 1)
    val `$spanStyles`: Map<*, *> = this.`$spanStyles`
    showAnnotatedText(`$text`, `$color`, `$backgroundColor`, `$modifier`, `$style`,
        `$textStyle`, `$paragraphStyle`, `$spanStyles`, p1, updatedChanged, `$$default`)
  }
}
