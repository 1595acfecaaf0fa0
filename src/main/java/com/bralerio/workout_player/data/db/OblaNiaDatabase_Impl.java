/*
 * A Room database over the single table media_cache. It builds the SQLite open helper around
 * WorkoutDatabaseOpenCallback, tracks changes to media_cache, clears that table and hands out one
 * lazily made MediaCacheDao_Impl. Room's base class calls createOpenHelper and
 * createInvalidationTracker while it initialises. The accessors for mCallbacks and mDatabase
 * expose the base class's protected state.
 */
package com.bralerio.workout_player.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.migration.WorkoutDatabaseOpenCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape of Room's generated database (no annotation processor runs here).
 * The open-helper delegate is WorkoutDatabaseOpenCallback, which reaches the callbacks, the open
 * database and the invalidation tracker through the public members below.
 */
public final class OblaNiaDatabase_Impl extends OblaNiaDatabase {
    /**
     * Volatile so the unlocked check in mediaCacheDao sees a fully built DAO that another thread
     * published.
     */
    private volatile MediaCacheDao _mediaCacheDao;

    public List<? extends RoomDatabase.Callback> getMCallbacks() {
        return mCallbacks;
    }

    public SupportSQLiteDatabase getMDatabase() {
        return mDatabase;
    }

    public void setMDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // Only forwards to the base class. Declaring it public lets the callback start change
        // tracking once the database is open.
        super.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper runs the callback's create, open and migration steps and checks this
        // string against the identity stored in the database file.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new WorkoutDatabaseOpenCallback(this), "adcbcb7b1b130dbe53745c303491f975");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        // Uses whatever open-helper factory the database builder configured.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        Map<String, String> _shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow or view tables, so only writes to media_cache notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_cache");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `media_cache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even if the delete threw. The full WAL checkpoint
            // writes the deletion into the main file, and VACUUM then reclaims space, but only
            // outside an enclosing transaction, where VACUUM would fail.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MediaCacheDao requires no type converters.
        _typeConvertersMap.put(MediaCacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so this list is always empty.
        return new ArrayList<>();
    }

    @Override
    public MediaCacheDao mediaCacheDao() {
        if (_mediaCacheDao != null) {
            return _mediaCacheDao;
        }
        // Locks on the database itself, so concurrent first calls still share a single
        // MediaCacheDao_Impl.
        synchronized (this) {
            if (_mediaCacheDao == null) {
                _mediaCacheDao = new MediaCacheDao_Impl(this);
            }
            return _mediaCacheDao;
        }
    }
}
