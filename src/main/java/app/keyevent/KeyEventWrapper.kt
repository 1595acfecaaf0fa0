/*
 * Wraps a platform KeyEvent so that equality, hashing and toString all follow the wrapped event.
 */
package app.keyevent

import android.view.KeyEvent

class KeyEventWrapper(
  @JvmField val nativeKeyEvent: KeyEvent
) {

  override fun equals(other: Any?): Boolean =
    other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent

  override fun hashCode(): Int = nativeKeyEvent.hashCode()

  override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
