/*
 * Lays out a column with a content view above an action button, both fed by one event handler, and
 * adds small helpers for borders and key events. showContentWithEvents first folds per-parameter
 * change bits into dirty. It then either takes the skip path or emits the layout node, remembers
 * two EventAction wrappers of onNewEvent and hands them to the two children. Last, it stores a
 * ContentRestartLambda built from the same arguments. borderWithColor turns its color into a brush
 * and delegates to borderWithBrush.
 */
package app.keyevent

import B0.e_2
import F.y_2
import J0.k_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.w_2
import actions.EventAction
import android.view.KeyEvent
import androidx.compose.foundation.BorderModifierNodeElement
import com.google.android.gms.internal.measurement.D3_2
import components.ActionButton
import components.ContentView
import content.ContentData
import event.EventHandler
import app.ui6.D_2
import app.ui6.s_2
import k0.m_2
import app.graphics.geometry.w0_2
import restart.ContentRestartLambda
import text.TextSource
import kotlin.math.max

object ComposeHelpers {

  // Takes the composer and the changed flags explicitly, as a compiled composable does.
  @JvmStatic
  fun showContentWithEvents(
    content: ContentData,
    reportFunctionKeys: Boolean,
    modifier: k0.p_2,
    onNewEvent: EventHandler,
    composer: o_2,
    changed: Int
  ) {
    val composerImpl = composer as p_2
    composerImpl.b0(371476989)
    // Each parameter owns a three-bit slot: content uses 0xe and gets 4 when h(content) is true,
    // else 2, unless the caller already filled the slot.
    var dirty = if ((changed and 0xe) == 0) {
      (if (composerImpl.h(content)) 4 else 2) or changed
    } else {
      changed
    }
    if ((changed and 0x70) == 0) {
      dirty = dirty or (if (composerImpl.i(reportFunctionKeys)) 32 else 16)
    }
    // the modifier parameter is marked as static
    dirty = dirty or 0x180
    if ((changed and 0x1c00) == 0) {
      dirty = dirty or (if (composerImpl.j(onNewEvent)) 2048 else 1024)
    }
    val usedModifier: k0.p_2
    // Example: changed 0 with h, i and j all false gives dirty 1426, and 1426 and 0x16db is 1170,
    // so the skip branch runs only if F() is also true.
    if ((dirty and 0x16db) == 1170 && composerImpl.F()) {
      composerImpl.T()
      usedModifier = modifier
    } else {
      // In this branch the modifier argument is not used; m_2.a is, and that is also what the
      // restart lambda receives.
      val defaultModifier = m_2.a
      // column layout node
      val measurePolicy = y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
      val keyHash = composerImpl.P
      val localMap = composerImpl.o()
      val materialized = k0.r_2.d(composerImpl, defaultModifier)
      val factory = k_2.b
      if (composerImpl.a == null) {
        w_2.y()
        throw NullPointerException()
      }
      composerImpl.d0()
      if (composerImpl.O) {
        composerImpl.n(factory)
      } else {
        composerImpl.m0()
      }
      w_2.J(composerImpl, measurePolicy, k_2.g)
      w_2.J(composerImpl, localMap, k_2.f)
      val setKeyHash = k_2.j
      if (composerImpl.O || composerImpl.P() != keyHash) {
        u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
      }
      w_2.J(composerImpl, materialized, k_2.d)
      val realModifier = androidx.compose.foundation.layout.r_2.f(defaultModifier, 1.0f)
      composerImpl.Z(-1055366160)
      val handlerChanged = dirty and 0x1c00
      var rememberedForContent = composerImpl.P()
      // A new EventAction with tag 3 is stored only when the handler slot reads 2048 or P()
      // returns n_2.a; otherwise the stored one is reused.
      if (handlerChanged == 2048 || rememberedForContent === n_2.a) {
        rememberedForContent = EventAction(onNewEvent, 3)
        composerImpl.j0(rememberedForContent)
      }
      val eventHandlerForContent = rememberedForContent as Function0<*>
      composerImpl.t(false)
      // Shifting dirty left by 9 moves the reportFunctionKeys slot 0x70 to 0xe000, so 32 becomes
      // 16384, matching its fifth argument position.
      ContentView.render(
        content, eventHandlerForContent, realModifier, 0.0f, reportFunctionKeys, null, composerImpl,
        (dirty and 0xe) or 0x180 or ((dirty shl 9) and 0xe000), 40
      )
      val notice = D3_2.f(TextSource.Companion, 2131886147, composerImpl, -1055357449)
      var rememberedForNotice = composerImpl.P()
      // Same rule as for the content handler, but with tag 4.
      if (handlerChanged == 2048 || rememberedForNotice === n_2.a) {
        rememberedForNotice = EventAction(onNewEvent, 4)
        composerImpl.j0(rememberedForNotice)
      }
      val eventHandlerForNotice = rememberedForNotice as Function0<*>
      composerImpl.t(false)
      ActionButton.render(
        notice, eventHandlerForNotice, androidx.compose.foundation.layout.r_2.f(defaultModifier, 1.0f), false,
        composerImpl, 384, 8
      )
      composerImpl.t(true)
      usedModifier = defaultModifier
    }
    val scope = composerImpl.w()
    if (scope != null) {
      // The captured changed is the caller's value, not dirty.
      scope.d = ContentRestartLambda(content, reportFunctionKeys, usedModifier, onNewEvent, changed)
    }
  }

  // Shrinks both sides of a packed size by the given amount, never below zero.
  @JvmStatic
  fun Long.shrinkSize(amount: Float): Long =
    D_2.a(max(0f, q0.b_2.b(this) - amount), max(0f, q0.b_2.c(this) - amount))

  @JvmStatic
  fun k0.p_2.borderWithColor(borderWidth: Float, color: Long, shape: r0.t0_2): k0.p_2 =
    borderWithBrush(borderWidth, w0_2(color), shape)

  @JvmStatic
  fun k0.p_2.borderWithBrush(borderWidth: Float, brush: r0.u_2, shape: r0.t0_2): k0.p_2 =
    this.p(BorderModifierNodeElement(borderWidth, brush, shape))

  /**
   * Any action other than down or up, such as ACTION_MULTIPLE, maps to 0.
   */
  @JvmStatic
  val KeyEvent.keyEventType: Int get() =
    when(action) {
      KeyEvent.ACTION_DOWN -> e_2.c
      KeyEvent.ACTION_UP -> e_2.b
      else -> 0
    }

  @JvmStatic
  val KeyEvent.key: Long get() = s_2.b(this.keyCode)

}
