/*
 * Implements MediaCacheDao against the media_cache table through Room's coroutine helpers. Inserts
 * go through a prepared insertion adapter, deletes through a compiled statement, and lookups
 * through a pooled query read into at most one MediaCacheEntity. Writes run as transactions on
 * Room's transaction executor, while the read runs outside a transaction and can be cancelled.
 */
package com.bralerio.workout_player.data.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import media.cache.MediaCacheEntity

/**
 * Written by hand in the shape of Room's generated DAO (no annotation processor runs here). A row
 * inserted for a URL already cached replaces the old one.
 */
class MediaCacheDao_Impl(private val __db: RoomDatabase) : MediaCacheDao {
    private val __insertionAdapterOfMediaCacheEntity = object : EntityInsertionAdapter<MediaCacheEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `media_cache` (`url`,`file_path`,`duration`) VALUES (?,?,?)"

        // Placeholders are 1-based and follow the column order of the INSERT: url, then file path,
        // then duration in milliseconds.
        override fun bind(statement: SupportSQLiteStatement, entity: MediaCacheEntity) {
            statement.bindString(1, entity.url)
            statement.bindString(2, entity.filePath)
            statement.bindLong(3, entity.durationMillis)
        }
    }

    override suspend fun insert(entity: MediaCacheEntity) {
        // Passing true runs this on Room's transaction executor. Success is marked only if the
        // insert did not throw, so a failed insert is rolled back in endTransaction.
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfMediaCacheEntity.insert(entity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // The count of deleted rows is ignored, and an empty table is not an error.
                __db.compileStatement("DELETE FROM `media_cache`").executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun getByUrl(url: String): MediaCacheEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `media_cache` WHERE `url` = ?", 1)
        _statement.bindString(1, url)
        // Cancelling the calling coroutine triggers this signal, which aborts the running query.
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Throws if the table lacks any of these columns, instead of reading index -1.
                val _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url")
                val _cursorIndexOfFilePath = getColumnIndexOrThrow(_cursor, "file_path")
                val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
                // Only the first row is read, and a URL with no row gives null.
                if (_cursor.moveToFirst()) {
                    MediaCacheEntity(
                        _cursor.getString(_cursorIndexOfUrl),
                        _cursor.getString(_cursorIndexOfFilePath),
                        _cursor.getLong(_cursorIndexOfDuration)
                    )
                } else {
                    null
                }
            } finally {
                // Closes the cursor and returns the statement to Room's pool on every path,
                // including exceptions.
                _cursor.close()
                _statement.release()
            }
        })
    }
}
