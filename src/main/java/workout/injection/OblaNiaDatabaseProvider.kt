/*
 * Supplies the Room database: get() takes a context from its provider and passes it to a static
 * factory that builds the database named workout_player_db.
 */
package workout.injection

import android.content.Context
import androidx.room.Room
import com.bralerio.workout_player.data.db.OblaNiaDatabase
import dagger.internal.Factory
import javax.inject.Provider

class OblaNiaDatabaseProvider(
    val module: InjectionModule,
    val contextProvider: Provider<Context>
) : Factory<OblaNiaDatabase> {
    /**
     * Each call builds a new database instance, because no instance is kept here.
     */
    override fun get(): OblaNiaDatabase = run {
        val context = contextProvider.get()
        provideOblaNiaDatabase(module, context)
    }

    companion object {
        @JvmStatic
        fun provideOblaNiaDatabase(module: InjectionModule, context: Context): OblaNiaDatabase {
            // The application context keeps the database from holding on to a shorter-lived
            // context passed in.
            val applicationContext = context.applicationContext
            return Room.databaseBuilder(applicationContext, OblaNiaDatabase::class.java, "workout_player_db").build()
        }
    }
}
