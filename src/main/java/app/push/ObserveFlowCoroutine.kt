/*
 * Runs the push client's storage migration as a suspending call.
 */
package app.push

internal suspend fun PushClient.migrateStorage(): Unit {
    storage.migrate()
}
