/*
 * Holds the five colors a context menu uses for its background, text and icons, with separate text
 * and icon colors for disabled items. Equality, hashing and the string form are written out by
 * hand over all five fields, so two instances holding the same colors compare equal and hash
 * alike.
 */
package app.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by a context menu in different states.
 */
@Immutable
class ContextMenuColors(
  val backgroundColor: Color,
  val textColor: Color,
  val iconColor: Color,
  val disabledTextColor: Color,
  val disabledIconColor: Color,
) {
  /**
   * Identity returns true at once; otherwise each color is compared in turn and the first mismatch
   * returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ContextMenuColors) return false
    if (backgroundColor != other.backgroundColor) return false
    if (textColor != other.textColor) return false
    if (iconColor != other.iconColor) return false
    if (disabledTextColor != other.disabledTextColor) return false
    if (disabledIconColor != other.disabledIconColor) return false
    return true
  }

  /**
   * Folds the five hashes with the multiply-by-31 pattern in field order, so equal instances
   * always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = backgroundColor.hashCode()
    result = 31 * result + textColor.hashCode()
    result = 31 * result + iconColor.hashCode()
    result = 31 * result + disabledTextColor.hashCode()
    result = 31 * result + disabledIconColor.hashCode()
    return result
  }

  override fun toString(): String = "ContextMenuColors(backgroundColor=$backgroundColor, textColor=$textColor, iconColor=$iconColor, disabledTextColor=$disabledTextColor, disabledIconColor=$disabledIconColor)"
}
