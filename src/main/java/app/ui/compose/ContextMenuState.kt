package app.ui.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/**
 * A state to hold the status of a context menu.
 *
 * @param status The initial status of the context menu.
 */
@Stable
class ContextMenuState(status: Status = Closed) {
  /**
   * Backed by Compose state, so readers of value recompose when the status changes.
   */
  val state = mutableStateOf(status)

  /**
   * Equality and hash follow the current status, so they change whenever the status changes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContextMenuState) return false
    return other.state.value == state.value
  }

  override fun hashCode(): Int = state.value.hashCode()

  override fun toString(): String = "ContextMenuState(status=${state.value})"

  /**
   * A sealed class to hold the status of a context menu.
   */
  sealed class Status {
    /**
     * This status is for when the context menu has been requested.
     * [offset] contains the position at which the context menu was requested.
     */
    class Open(val offset: Offset) : Status() {
      init {
        // An open menu needs a real position, and no position is expressed as Closed.
        check(offset.isSpecified) { "ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead." }
      }

      /**
       * Two Open statuses are equal when their offsets match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Open) return false
        return other.offset == offset
      }

      override fun hashCode(): Int = offset.hashCode()

      override fun toString(): String = "Open(offset=${offset.toString()})"
    }
  }
}
