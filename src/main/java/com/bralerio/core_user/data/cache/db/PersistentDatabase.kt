package com.bralerio.core_user.data.cache.db

import androidx.room.RoomDatabase
import app.data.user.BaseUserTransaction

/** The app's Room database "yoga_db" (schema 32, table users); Room builds PersistentDatabase_Impl. */
abstract class PersistentDatabase : RoomDatabase() {
    abstract fun userDao(): BaseUserTransaction
}
