/*
 * Keeps the current Identity behind a fair read-write lock and tells registered listeners when
 * setIdentity stores a value that is not equal to the old one. The listener set is guarded by its
 * own monitor, separate from the identity lock.
 */
package app.analytics6

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

public class IdentityStore {
  private val stateLock: ReentrantReadWriteLock = ReentrantReadWriteLock(true)

  private var identity: Identity = Identity()

  private val listenersLock: Any = Any()

  private val listeners = LinkedHashSet<(Identity) -> Unit>()

  public fun setIdentity(identity: Identity) {
    val old = stateLock.write {
      val previous = this.identity
      this.identity = identity
      previous
    }
    // Listeners are only notified when the identity actually changed
    if (identity != old) {
      // Callbacks run on a snapshot taken outside both locks, so a callback can change the
      // listener set safely.
      val listenersCopy = synchronized(listenersLock) {
          listeners.toSet()
      }
      for (callback in listenersCopy) {
        callback(identity)
      }
    }
  }
}
