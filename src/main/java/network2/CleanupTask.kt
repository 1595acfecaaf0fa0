/*
 * Runs one periodic cleanup pass for either a disk cache or a connection pool, picked by kind, and
 * tells the scheduler when to run next. The cache pass trims entries and rebuilds the journal
 * under the cache lock, recording failures in flags instead of throwing. The pool pass scans every
 * connection, counting in-use and idle ones and finding the one idle longest. It then evicts that
 * connection, or returns how long to wait before that connection would reach the keep-alive limit.
 */
package network2

import app.core.listeners.RealConnection
import app.core.listeners.RealConnectionPool
import app.ui6.NetworkHelpers
import streams.BlackholeSink
import tasks.Task
import util.closeQuietly
import java.io.IOException

class CleanupTask(
    name: String,
    val kind: Int,
    val owner: Any,
) : Task(name) {
    // Kind 0 cleans up a disk cache, any other kind a connection pool.
    // Returns the delay in nanoseconds until the next run, or -1 when no further run is needed.
    override fun runOnce(): Long {
        when (kind) {
            0 -> {
                // The owner must match the kind; a mismatched owner makes this cast throw
                // ClassCastException.
                val diskLruCache = owner as DiskLruCache
                synchronized(diskLruCache) {
                    if (!diskLruCache.initialized || diskLruCache.closed) {
                        return -1L
                    }

                    try {
                        diskLruCache.trimEntries()
                    } catch (e: IOException) {
                        // A trim failure is recorded on the cache rather than propagated, and the
                        // pass continues to the rebuild check.
                        diskLruCache.trimFailed = true
                    }

                    try {
                        if (diskLruCache.needsRebuild()) {
                            diskLruCache.rebuildJournal()
                            diskLruCache.opCount = 0
                        }
                    } catch (e: IOException) {
                        diskLruCache.rebuildFailed = true
                        // After a failed rebuild the journal writer is swapped for a buffered
                        // BlackholeSink, so later journal writes go there instead of to the failed
                        // writer.
                        diskLruCache.journalWriter = NetworkHelpers.asBufferedSink(BlackholeSink())
                    }
                    return -1L
                }
            }
            else -> {
                val realConnectionPool = owner as RealConnectionPool
                val nanoTime = System.nanoTime()
                val connections = realConnectionPool.connections
                var longestIdleConnection: RealConnection? = null
                // Starting at Long.MIN_VALUE means the first idle connection seen always becomes
                // the longest idle.
                var longestIdleDurationNs = Long.MIN_VALUE
                var inUseConnectionCount = 0
                var idleConnectionCount = 0
                val iterator = connections.iterator()
                while (iterator.hasNext()) {
                    val realConnection = iterator.next()
                    synchronized(realConnection) {
                        // A positive count marks the connection as in use; zero means idle, and
                        // its idle time is measured from idleAtNs.
                        if (realConnectionPool.pruneAndGetAllocationCount(realConnection, nanoTime) > 0) {
                            inUseConnectionCount++
                        } else {
                            idleConnectionCount++
                            val idleDurationNs = nanoTime - realConnection.idleAtNs
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                longestIdleConnection = realConnection
                            }
                        }
                    }
                }
                val maxIdleDurationNs = realConnectionPool.keepAliveDurationNs

                // Evict when the longest idle connection has reached the keep-alive limit, or when
                // there are more idle connections than allowed.
                if (longestIdleDurationNs >= maxIdleDurationNs || idleConnectionCount > realConnectionPool.maxIdleConnections) {
                    val realConnection = checkNotNull(longestIdleConnection)
                    synchronized(realConnection) {
                        // The sum equals nanoTime only if idleAtNs is unchanged since the scan; if
                        // the connection was reused or reset meanwhile, return 0 so a fresh scan
                        // runs at once.
                        if (realConnection.allocations.isNotEmpty() || realConnection.idleAtNs + longestIdleDurationNs != nanoTime) {
                            return 0L
                        }
                        realConnection.noNewExchanges = true
                        realConnectionPool.connections.remove(realConnection)
                    }
                    // The socket is closed after the connection lock is released.
                    val socket = checkNotNull(realConnection.socket())
                    closeQuietly(socket)
                    if (realConnectionPool.connections.isEmpty()) {
                        realConnectionPool.cleanupQueue.cancelAll()
                    }
                    // Returning 0 asks for an immediate rerun, since more connections may still be
                    // over the limits.
                    return 0L
                } else if (idleConnectionCount > 0) {
                    // Waits until the longest idle one would expire: keep-alive of 300 s and
                    // longest idle of 120 s gives a next run in 180 s.
                    return maxIdleDurationNs - longestIdleDurationNs
                } else if (inUseConnectionCount > 0) {
                    return maxIdleDurationNs
                } else {
                    // No connections at all, so no further run is scheduled.
                    return -1L
                }
            }
        }
    }
}
