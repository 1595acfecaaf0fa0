/*
 * Acts as Room's open-helper delegate for a version-1 schema with one table, media_cache, keyed by
 * url. It creates that table and Room's master table, drops media_cache on destructive migration,
 * and passes create, open and destructive-migration events to each callback registered on the
 * database. Validation compares the table on disk with the expected columns and reports both
 * layouts when they differ.
 */
package app.db.migration

import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bralerio.workout_player.data.db.OblaNiaDatabase_Impl

class WorkoutDatabaseOpenCallback(
    val database: OblaNiaDatabase_Impl
) : RoomOpenHelper.Delegate(version = 1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_cache` (`url` TEXT NOT NULL, `file_path` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`url`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps the master table at one row, even if table
        // creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adcbcb7b1b130dbe53745c303491f975')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `media_cache`")
        // If the callback list is null, nothing is notified. Otherwise each callback hears of the
        // destructive migration after media_cache is gone.
        val callbacks = database.mCallbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onDestructiveMigration(db)
            }
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = database.mCallbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onCreate(db)
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and the invalidation tracker is set up before any user callback
        // runs, so those callbacks find both in place.
        database.mDatabase = db
        database.internalInitInvalidationTracker(db)
        val callbacks = database.mCallbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onOpen(db)
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val hashMap: HashMap<String, TableInfo.Column> = HashMap(3)
        // The arguments are name, type, not-null flag, primary-key position, default value and
        // origin. url has position 1 and the other columns have 0, which matches PRIMARY KEY(url).
        hashMap.put("url", TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        hashMap.put(
            "file_path",
            TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        hashMap.put(
            "duration",
            TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        val hashSet: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val hashSet2: HashSet<TableInfo.Index> = HashSet(0)
        val tableInfo = TableInfo("media_cache", hashMap, hashSet, hashSet2)
        val read = TableInfo.read(db, "media_cache")
        // TableInfo equality compares columns and foreign keys as well as indices. A changed
        // column type or nullability on disk therefore gives a failed result carrying the expected
        // and found descriptions.
        if (tableInfo != read) {
            return ValidationResult(
                false,
                "media_cache(com.bralerio.workout_player.data.db.entity.MediaCacheEntity).\n Expected:\n$tableInfo\n Found:\n$read"
            )
        }
        return ValidationResult(true, null)
    }
}
