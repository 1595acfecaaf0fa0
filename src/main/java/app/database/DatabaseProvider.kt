/*
 * Builds the app's Room database for dependency injection. The provider passes its module and a
 * freshly fetched Context to the static builder. That builder registers the chain of version
 * migrations and builds the database. Room runs the registered steps in order from the stored
 * version up to the current one, so each step must start at the version where the previous one
 * ended.
 */
package app.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.migrations.MigrationStep
import app.plan.ui2.OnboardingStateMapper
import com.bralerio.core_user.data.cache.db.PersistentDatabase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * This Dagger factory caches nothing, so every get() call builds a new database object.
 */
class DatabaseProvider(
    val module: DatabaseModule,
    val contextProvider: Provider<Context>
) : Factory<PersistentDatabase> {
    override fun get(): PersistentDatabase {
        return createDatabase(module, contextProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes createDatabase as a static Java method, so callers need no provider
         * instance.
         */
        @JvmStatic
        fun createDatabase(module: DatabaseModule, context: Context): PersistentDatabase {
            // The application context keeps the database from holding a shorter-lived context. The
            // name is the file on disk, and changing it opens a different, empty database.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                PersistentDatabase::class.java,
                "yoga_db"
            )
            // One schema migration per version step, from 11 up to 32.
            builder.addMigrations(
                *arrayOf<Migration>(
                    Migration(11, 12, OnboardingStateMapper(27) as (SupportSQLiteDatabase) -> Unit),
                    Migration(12, 13, OnboardingStateMapper(29) as (SupportSQLiteDatabase) -> Unit),
                    Migration(13, 14, MigrationStep(1) as (SupportSQLiteDatabase) -> Unit),
                    Migration(14, 15, MigrationStep(2) as (SupportSQLiteDatabase) -> Unit),
                    Migration(15, 16, MigrationStep(3) as (SupportSQLiteDatabase) -> Unit),
                    Migration(16, 17, MigrationStep(4) as (SupportSQLiteDatabase) -> Unit),
                    Migration(17, 18, MigrationStep(5) as (SupportSQLiteDatabase) -> Unit),
                    Migration(18, 19, MigrationStep(6) as (SupportSQLiteDatabase) -> Unit),
                    Migration(19, 20, MigrationStep(7) as (SupportSQLiteDatabase) -> Unit),
                    Migration(20, 21, MigrationStep(9) as (SupportSQLiteDatabase) -> Unit),
                    Migration(21, 22, MigrationStep(8) as (SupportSQLiteDatabase) -> Unit),
                    Migration(22, 23, MigrationStep(10) as (SupportSQLiteDatabase) -> Unit),
                    Migration(23, 24, MigrationStep(11) as (SupportSQLiteDatabase) -> Unit),
                    Migration(24, 25, MigrationStep(12) as (SupportSQLiteDatabase) -> Unit),
                    Migration(25, 26, MigrationStep(13) as (SupportSQLiteDatabase) -> Unit),
                    Migration(26, 27, MigrationStep(14) as (SupportSQLiteDatabase) -> Unit),
                    Migration(27, 28, MigrationStep(15) as (SupportSQLiteDatabase) -> Unit),
                    Migration(28, 29, MigrationStep(16) as (SupportSQLiteDatabase) -> Unit),
                    Migration(29, 30, MigrationStep(17) as (SupportSQLiteDatabase) -> Unit),
                    Migration(30, 31, OnboardingStateMapper(28) as (SupportSQLiteDatabase) -> Unit),
                    Migration(31, 32, MigrationStep(0) as (SupportSQLiteDatabase) -> Unit)
                )
            )
            // In Room the file opens on first access, so a stored version below 11 fails then
            // rather than here.
            return builder.build() as PersistentDatabase
        }
    }
}
