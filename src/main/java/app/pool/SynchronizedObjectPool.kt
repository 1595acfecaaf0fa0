/*
 * Runs every acquire and release under one shared lock, so updates to size and the slots never
 * interleave.
 */
package app.pool

public open class SynchronizedObjectPool(maxPoolSize:Int):SimpleObjectPool(maxPoolSize){
    val lock = Any()
    /**
     * Marked final so subclasses cannot skip the lock.
     */
    final override fun acquire(): Any? = synchronized(lock) {
        super.acquire()
    }
    final override fun release(instance: Any): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
