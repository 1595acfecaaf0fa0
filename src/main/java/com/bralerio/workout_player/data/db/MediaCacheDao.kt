package com.bralerio.workout_player.data.db

import media.cache.MediaCacheEntity

/** Rows of media_cache: a downloaded URL, the file it was saved to and its duration. */
interface MediaCacheDao {
    suspend fun getByUrl(url: String): MediaCacheEntity?

    suspend fun insert(entity: MediaCacheEntity)

    /** Removes every row (the log-out cleaner, after the files are gone). */
    suspend fun deleteAll()
}
