/*
 * A three-argument function that emits one of two pieces of UI for a stored icon, chosen by mode,
 * taking the composer from the second argument. Mode 0 reads the extended colors provided to the
 * composer and passes their iconTint with the icon to p1_2.a. Mode 1 emits a layout node, and both
 * branches return Unit.
 */
package app.compose2

import H0.W_2
import U.B0_2
import U.D0_2
import U.p1_2
import Y.B1_2
import Y.t0_2
import app.nodes.CompositeKeys
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import zj.L_2

public class ThemedContentLambda(
  public val `$icon`: w0.c_2,
  // 0: tinted icon, otherwise: icon with a centered overlay image
  public val mode: Int,
) : yj.c_2 {
  public override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
    when (mode) {
      0 -> {
        val composer: Y.o_2 = o1 as Y.o_2
        val changed: Int = (o2 as Number).toInt()
        // Masks the changed flags with 0x51. When the result is 16 and F() returns true, T() is
        // called instead of emitting the icon, so changed 16 or 18 can take this path but 17
        // cannot.
        if ((changed and 0x51) == 16 && (composer as Y.p_2).F()) {
          (composer as Y.p_2).T()
        } else {
          val compositionLocal: t0_2 = Y.r_2.a
          val contentLocal: B1_2 = D0_2.a
          val composerImpl: Y.p_2 = composer as Y.p_2
          val contentValue: B0_2 = composerImpl.m(contentLocal) as B0_2
          val current: Any? = composerImpl.m(LocalExtendedColors)
          val extendedColors: ExtendedColors? = current as? ExtendedColors
          // A missing value and a value of another type both end here, because as? yields null for
          // either. The exception names the expected class.
          if (extendedColors == null) {
            throw IllegalStateException("No instance of " +
                L_2.a(ExtendedColors::class.java).c() +
                " provided. Check your ExtendedMaterialTheme declaration")
          }
          p1_2.a(`$icon`, null, null, extendedColors.iconTint, composerImpl, 48, 4)
        }
        return Unit
      }

      else -> {
        val composer: Y.o_2 = o1 as Y.o_2
        // Box node: the icon fills it, a resource image is drawn centered on top
        val modifier: k0.m_2 = k0.m_2.a
        val measurePolicy: W_2 = F.p_2.e(k0.b_2.b, false)
        val keyHash: Int = Y.w_2.w(composer)
        val composerImpl: Y.p_2 = composer as Y.p_2
        val localMap: Y.D0_2 = composerImpl.o()
        val materialized: k0.p_2 = k0.r_2.d(composer, modifier)
        val nodeFactory: J0.j_2 = J0.k_2.b
        if (composerImpl.a == null) {
          Y.w_2.y()
        }
        composerImpl.d0()
        // When O is set the node is created from nodeFactory, and otherwise m0() is called.
        if (composerImpl.O) {
          composerImpl.n(nodeFactory)
        } else {
          composerImpl.m0()
        }
        // The measure policy, the local map and then the materialized modifier are written into
        // the node through the J0.k_2 setters.
        Y.w_2.J(composer, measurePolicy, J0.k_2.g)
        Y.w_2.J(composer, localMap, J0.k_2.f)
        val setKeyHash: J0.i_2 = J0.k_2.j
        // The key hash is written only when O is set or P() differs from the hash just computed.
        if (composerImpl.O || composerImpl.P() != keyHash) {
          CompositeKeys.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Y.w_2.J(composer, materialized, J0.k_2.d)
        val boxScope: androidx.compose.foundation.layout.c_2 =
            androidx.compose.foundation.layout.c_2.a
        val fillModifier: k0.p_2 = androidx.compose.foundation.layout.r_2.d(modifier, 1.0f)
        d4.a_2.a(`$icon`, null, fillModifier, null, null, 0.0f, null, composer, 432, 120)
        val centeredModifier: k0.p_2 = boxScope.b(modifier, k0.b_2.f)
        d4.a_2.a(O0.c_2.a(2131231238, composer, 0), null, centeredModifier, null, null, 0.0f,
            null, composer, 48, 120)
        // t(true) comes after both image calls, which are emitted between d0() and it.
        composerImpl.t(true)
        return Unit
      }
    }
  }
}
