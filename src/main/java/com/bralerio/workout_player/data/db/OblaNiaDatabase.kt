package com.bralerio.workout_player.data.db

import androidx.room.RoomDatabase

/** The player's Room database "workout_player_db" (schema 1, table media_cache); Room builds OblaNiaDatabase_Impl. */
abstract class OblaNiaDatabase : RoomDatabase() {
    abstract fun mediaCacheDao(): MediaCacheDao
}
