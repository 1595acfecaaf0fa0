/*
 * Captures every argument of one showTintedBadge call and makes that call with the stored values
 * when invoked with a composer. The composer and the stored changed flags are passed through
 * Y.w_2.N, and p2 is not forwarded.
 */
package app.compose2

import F.r0_2
import androidx.compose.ui.text.TextStyle
import app.graphics.geometry.V_2
import app.graphics.geometry.t0_2

public class TextBackgroundLambda(
  public val `$text`: S0.c_2,
  public val `$background`: V_2,
  public val `$color`: Long,
  public val `$modifier`: k0.p_2,
  public val `$style`: TextStyle,
  public val `$maxLines`: Int,
  public val `$textStyle`: t0_2,
  public val `$paragraphStyle`: r0_2,
  public val `$spanStyles`: Map<*, *>,
  public val `$$changed`: Int,
) : Function2<Y.o_2, Int, Unit> {
  public override fun invoke(p1: Y.o_2, p2: Int) {
    val `$text`: S0.c_2 = this.`$text`
    val `$background`: V_2 = this.`$background`
    // Bit 0 is set first, so a stored 4 becomes 5.
    val updatedChanged: Int = Y.w_2.N(this.`$$changed` or 1)
    val `$paragraphStyle`: r0_2 = this.`$paragraphStyle`
    val `$spanStyles`: Map<*, *> = this.`$spanStyles`
    showTintedBadge(`$text`, `$background`, `$color`, `$modifier`, `$style`, `$maxLines`,
        `$textStyle`, `$paragraphStyle`, `$spanStyles`, p1, updatedChanged)
  }
}
