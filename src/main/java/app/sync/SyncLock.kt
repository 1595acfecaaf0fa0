package app.sync

import kotlinx.coroutines.sync.Mutex

/** A coroutine lock: one holder at a time. */
class SyncLock : Mutex by Mutex()
