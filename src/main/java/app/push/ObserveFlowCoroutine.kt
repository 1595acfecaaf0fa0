package app.push

/**
 * Delegates to the client's storage migration. Any failure propagates to the calling coroutine.
 */
private suspend fun PushClient.migrateStorage(): Unit {
    storage.migrate()
}
