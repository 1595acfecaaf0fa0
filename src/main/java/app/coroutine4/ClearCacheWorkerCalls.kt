package app.coroutine4

import androidx.work.WorkManager
import app.datastore2.SharedPreferencesMigrator

/** WorkManager's cancelAllWork under the short name the log-out cleaner calls it by. */
internal fun WorkManager.a() = cancelAllWork()

/** Empties the store's preferences (the log-out cleaner's name for it). */
internal suspend fun SharedPreferencesMigrator.awaitIdle() = clear()
