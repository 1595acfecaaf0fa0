package app.database

import S3.M_2
import T3.a_2
import T3.b_2
import android.content.Context
import app.migrations.MigrationStep
import app.plan.ui2.OnboardingStateMapper
import com.bralerio.core_user.data.cache.db.PersistentDatabase
import jj.d_2

/**
 * Serves a PersistentDatabase from the module and the context supplied by contextProvider.
 */
class DatabaseProvider(
    val module: DatabaseModule,
    val contextProvider: kj.a_2<Context>
) : d_2<PersistentDatabase> {
    /**
     * Each call builds a new database instance, so callers that need one shared instance must
     * cache it.
     */
    override fun get(): PersistentDatabase {
        return createDatabase(module, contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun createDatabase(module: DatabaseModule, context: Context): PersistentDatabase {
            // Uses the application context so the long-lived database never holds on to an
            // Activity context.
            val builder = M_2.a(
                context.applicationContext,
                PersistentDatabase::class.java,
                "yoga_db"
            )
            // One schema migration per version step, from 11 up to 32.
            builder.a(
                *arrayOf<a_2>(
                    b_2(11, 12, OnboardingStateMapper(27)),
                    b_2(12, 13, OnboardingStateMapper(29)),
                    b_2(13, 14, MigrationStep(1)),
                    b_2(14, 15, MigrationStep(2)),
                    b_2(15, 16, MigrationStep(3)),
                    b_2(16, 17, MigrationStep(4)),
                    b_2(17, 18, MigrationStep(5)),
                    b_2(18, 19, MigrationStep(6)),
                    b_2(19, 20, MigrationStep(7)),
                    b_2(20, 21, MigrationStep(9)),
                    b_2(21, 22, MigrationStep(8)),
                    b_2(22, 23, MigrationStep(10)),
                    b_2(23, 24, MigrationStep(11)),
                    b_2(24, 25, MigrationStep(12)),
                    b_2(25, 26, MigrationStep(13)),
                    b_2(26, 27, MigrationStep(14)),
                    b_2(27, 28, MigrationStep(15)),
                    b_2(28, 29, MigrationStep(16)),
                    b_2(29, 30, MigrationStep(17)),
                    b_2(30, 31, OnboardingStateMapper(28)),
                    b_2(31, 32, MigrationStep(0))
                )
            )
            // The cast throws ClassCastException if the builder returns anything other than
            // PersistentDatabase.
            return builder.b() as PersistentDatabase
        }
    }
}
