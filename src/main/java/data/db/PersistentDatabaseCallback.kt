/*
 * Implements Room's open-helper delegate for a database that has a single users table. It creates
 * that table and Room's master table, drops the table on destructive migration and checks the
 * schema on disk column by column. It also forwards create, open and destructive-migration events
 * to the database's registered callbacks. onOpen stores the opened handle on the database and
 * starts its invalidation tracker before notifying callbacks.
 */
package data.db

import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bralerio.core_user.data.cache.db.PersistentDatabase_Impl
import java.util.HashMap
import java.util.HashSet

/**
 * Колбэк событий работы БД.
 *
 * @property database обёртка БД-слоя
 */
class PersistentDatabaseCallback(val database: PersistentDatabase_Impl) : RoomOpenHelper.Delegate(32) {
    /**
     * The users table is dropped before callbacks are told of the destructive migration, so each
     * onDestructiveMigration sees the database without it. If the callback list is null, no
     * callback is notified.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `users`")

        database.mCallbacks?.forEach { callback -> callback.onDestructiveMigration(db) }
    }

    /**
     * No work is done before migrations run.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) = Unit

    /**
     * After migrations, cleanup is handed to Room's dropFtsSyncTriggers helper.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column names, types and nullability here must match the map in onValidateSchema, or
        // validation fails. Only id and initial_setup are NOT NULL, and id is the only primary key
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `date_of_birth` INTEGER, `fitness_level` TEXT, `gender` TEXT, `weight` REAL, `target_weight` REAL, `height` REAL, `email` TEXT, `first_name` TEXT, `units` TEXT, `platform` INTEGER, `payment_platform` INTEGER, `problem_zones` TEXT, `has_extra_purchases` INTEGER, `is_active_personal_plan` INTEGER, `reteno_contact_id` INTEGER, `initial_setup` INTEGER NOT NULL, `created_at` INTEGER, `first_login_at` INTEGER, `public_id` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42 holding the identity hash, which Room
        // compares with the compiled schema when it opens the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e5184480f7fde1a7864479d98d338a6a')")
    }

    /**
     * Each registered callback's onCreate is called in list order. If the list is null, nothing is
     * called.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        database.mCallbacks?.forEach { callback ->
            callback.onCreate(db)
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is assigned before the invalidation tracker is initialized and before
        // callbacks run, so both see the opened database.
        database.mDatabase = db
        database.internalInitInvalidationTracker(db)
        database.mCallbacks?.forEach { callback -> callback.onOpen(db) }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // A capacity of 20 matches the twenty columns of users.
        val found = HashMap<String, TableInfo.Column>(20)

        // The arguments are name, type, notNull, primary-key position, default value and
        // created-from flag. Here id is primary-key position 1, and every other column uses 0.
        found["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        found["date_of_birth"] = TableInfo.Column("date_of_birth", "INTEGER", false, 0, null, 1)
        found["fitness_level"] = TableInfo.Column("fitness_level", "TEXT", false, 0, null, 1)
        found["gender"] = TableInfo.Column("gender", "TEXT", false, 0, null, 1)
        found["weight"] = TableInfo.Column("weight", "REAL", false, 0, null, 1)
        found["target_weight"] = TableInfo.Column("target_weight", "REAL", false, 0, null, 1)
        found["height"] = TableInfo.Column("height", "REAL", false, 0, null, 1)
        found["email"] = TableInfo.Column("email", "TEXT", false, 0, null, 1)
        found["first_name"] = TableInfo.Column("first_name", "TEXT", false, 0, null, 1)
        found["units"] = TableInfo.Column("units", "TEXT", false, 0, null, 1)
        found["platform"] = TableInfo.Column("platform", "INTEGER", false, 0, null, 1)
        found["payment_platform"] = TableInfo.Column("payment_platform", "INTEGER", false, 0, null, 1)
        found["problem_zones"] = TableInfo.Column("problem_zones", "TEXT", false, 0, null, 1)
        found["has_extra_purchases"] = TableInfo.Column("has_extra_purchases", "INTEGER", false, 0, null, 1)
        found["is_active_personal_plan"] = TableInfo.Column("is_active_personal_plan", "INTEGER", false, 0, null, 1)
        found["reteno_contact_id"] = TableInfo.Column("reteno_contact_id", "INTEGER", false, 0, null, 1)
        // initial_setup is the only NOT NULL column besides id, which agrees with its CREATE TABLE
        // definition.
        found["initial_setup"] = TableInfo.Column("initial_setup", "INTEGER", true, 0, null, 1)
        found["created_at"] = TableInfo.Column("created_at", "INTEGER", false, 0, null, 1)
        found["first_login_at"] = TableInfo.Column("first_login_at", "INTEGER", false, 0, null, 1)
        found["public_id"] = TableInfo.Column("public_id", "TEXT", false, 0, null, 1)

        // No foreign keys or indices are expected, so any found on disk makes the TableInfo
        // comparison fail.
        val expected = TableInfo("users", found, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val read = TableInfo.read(db, "users")
        // On a mismatch, the message names the table and its entity and prints the expected and
        // found TableInfo, and Room then fails the open. A match returns success with no message.
        if (expected != read) {
            return ValidationResult(false, "users(com.bralerio.core_user.data.cache.db.entity.UserEntity).\n Expected:\n$expected\n Found:\n$read")
        }

        return ValidationResult(true, null)
    }
}
