/*
 * Turns secondary-button presses inside a box into an open context menu at the press position.
 * ContextMenuBox writes Open(offset) into the shared ContextMenuState from its gesture loop.
 * ContextMenuPopup reads that state on recomposition and, while it is Open, draws the menu through
 * the foundation popup at that offset. Nothing here sets the state back to Closed; that is left to
 * onDismiss.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.contextmenu.ContextMenuPopup as ContextMenuLayout
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.round

/**
 * Draws nothing unless the state is Open, so a Closed state removes the popup on the next
 * recomposition.
 */
@Composable
fun ContextMenuPopup(
  state: ContextMenuState,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
  content: () -> Unit,
) {
  val status = state.state.value
  if (status is ContextMenuState.Status.Open) {
    // Keyed on the status, so a new Open offset builds a new provider. The offset is rounded to
    // whole pixels, so (10.6, 3.2) becomes (11, 3).
    val positionProvider = remember(status) { ContextMenuPositionProvider(status.offset.round()) }
    ContextMenuLayout(
      positionProvider,
      onDismiss,
      modifier,
      { content() },
    )
  }
}

/**
 * Shows [content] in a box that opens the context menu of [state] on a pointer gesture while [enabled].
 */
@Composable
fun ContextMenuBox(
  state: ContextMenuState,
  onDismiss: () -> Unit,
  menuContent: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean,
  content: @Composable () -> Unit,
) {
  // When disabled, the modifier passes through unchanged and no gesture can open the menu.
  val boxModifier =
    if (enabled) {
      // With a constant key, recomposition never restarts this gesture loop.
      modifier.pointerInput(ContextMenuKey) {
        val openMenu: (Offset) -> Unit = { offset -> state.state.value = ContextMenuState.Status.Open(offset) }
        awaitEachGesture {
          val down = awaitContextMenuDown()
          // Consuming the down here, and the up below, keeps other pointer handlers from also
          // acting on the right-click.
          down.consume()
          // The position is local to the box, and the popup is anchored to the same box, so it
          // opens under the pointer.
          openMenu(down.position)
          // Returns null if the gesture is cancelled, in which case nothing is consumed.
          waitForUpOrCancellation(pass = PointerEventPass.Main)?.consume()
        }
      }
    } else {
      modifier
    }
  Box(boxModifier, propagateMinConstraints = true) {
    content()
    ContextMenuPopup(state, onDismiss, content = menuContent)
  }
}

/** The constant key of [ContextMenuBox]'s gesture loop. */
private object ContextMenuKey

/** Waits for a press of the secondary (right) button and returns its first change. */
private suspend fun AwaitPointerEventScope.awaitContextMenuDown(): PointerInputChange {
  // Skips moves, releases and primary-button presses until an event has the secondary button held
  // and every change is a fresh down.
  while (true) {
    val event = awaitPointerEvent()
    if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) {
      return event.changes[0]
    }
  }
}
