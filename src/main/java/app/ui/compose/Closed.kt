package app.ui.compose

/**
 * This status is for when the context menu is closed.
 */
object Closed : ContextMenuState.Status() {
  /**
   * A singleton, so every Closed status is the same instance.
   */
  override fun toString(): String = "Closed"
}
