/*
 * Stores the arguments of one of two composable calls and makes that call when invoked with a
 * composer. Mode 1 forwards a list, two callbacks and flags to SettingsComposables.drawItemList,
 * while mode 0 forwards them to ComposeScreens.toggle. Each constructor fixes the mode and packs
 * its mode-specific arguments into the two shared Any? fields. invoke then casts those fields back
 * according to mode, so their runtime types depend on which constructor ran.
 */
package app.compose2

import U.V0_2
import app.ui6.ComposeScreens
import settings.SettingsComposables

public class ItemListLambda : Function2<Y.o_2, Int, Unit> {
  // 1: item list, 0: toggle
  public val mode: Int

  /**
   * Holds the List in mode 1 and the E.l interaction source in mode 0, and invoke casts it by
   * mode.
   */
  public val `$itemsOrInteractionSource`: Any?

  public val `$enabled`: Boolean

  public val `$onItemClick`: Function1<Any?, Unit>

  /**
   * Holds the Function2 item-changed callback in mode 1 and the V0_2 colors in mode 0.
   */
  public val `$onItemChangedOrColors`: Any?

  public val `$modifier`: k0.p_2

  public val `$selected`: Boolean

  public val `$$changed`: Int

  public val `$$default`: Int

  public constructor(
    items: List<*>,
    enabled: Boolean,
    onItemClick: Function1<Any?, Unit>,
    onItemChanged: Function2<Any?, Any?, Unit>,
    modifier: k0.p_2,
    selected: Boolean,
    changed: Int,
    defaultFlags: Int,
  ) {
    mode = 1
    `$itemsOrInteractionSource` = items
    `$enabled` = enabled
    `$onItemClick` = onItemClick
    `$onItemChangedOrColors` = onItemChanged
    `$modifier` = modifier
    `$selected` = selected
    `$$changed` = changed
    `$$default` = defaultFlags
  }

  public constructor(
    enabled: Boolean,
    onItemClick: Function1<Any?, Unit>,
    modifier: k0.p_2,
    selected: Boolean,
    interactionSource: E.l,
    colors: V0_2,
    changed: Int,
    defaultFlags: Int,
  ) {
    mode = 0
    `$enabled` = enabled
    `$onItemClick` = onItemClick
    `$modifier` = modifier
    `$selected` = selected
    `$itemsOrInteractionSource` = interactionSource
    `$onItemChangedOrColors` = colors
    `$$changed` = changed
    `$$default` = defaultFlags
  }

  public override fun invoke(p1: Y.o_2, p2: Int) {
    when (mode) {
      0 -> {
        // Sets bit 0 of the stored changed flags before Y.w_2.N, so a stored 6 becomes 7. The p2
        // argument is not forwarded.
        val updatedChanged: Int = Y.w_2.N(this.`$$changed` or 1)
        val colors: V0_2 = `$onItemChangedOrColors` as V0_2
        ComposeScreens.toggle(`$enabled`, `$onItemClick`, `$modifier`, `$selected`,
            `$itemsOrInteractionSource` as E.l, colors, p1, updatedChanged, `$$default`)
      }

      else -> {
        val `$tmp`: List<*> = `$itemsOrInteractionSource` as List<*>
        @Suppress("UNCHECKED_CAST")
        val `$onItemChanged`: Function2<Any?, Any?, Unit> = this.`$onItemChangedOrColors` as
            Function2<Any?, Any?, Unit>
        // Any mode other than 0 lands in this branch, and the flags get the same bit-0 handling as
        // the toggle branch.
        val updatedChanged: Int = Y.w_2.N(this.`$$changed` or 1)
        val `$selected`: Boolean = this.`$selected`
        SettingsComposables.drawItemList(`$tmp`, `$enabled`, `$onItemClick`, `$onItemChanged`,
            `$modifier`, `$selected`, p1, updatedChanged, `$$default`)
      }
    }
  }
}
