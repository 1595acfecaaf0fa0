/*
 * Builds the media cache for background music. get() resolves the context and the music database
 * from their providers. It passes them to the static factory, which creates a SimpleCache in the
 * database's file with a standalone database provider built from the context.
 */
package workout.injection

import android.content.Context
import app.media3.BackgroundMusicDatabase
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Every get() resolves both providers again and builds a new SimpleCache, so no instance is shared between
 * calls.
 */
class BackgroundMusicRepositoryProvider(
    val module: InjectionModule,
    val contextProvider: Provider<Context>,
    val fileManagerProvider: Provider<BackgroundMusicDatabase>
) : Factory<SimpleCache> {
    override fun get(): SimpleCache {
        val context = contextProvider.get()
        val backgroundAudioFileManager = fileManagerProvider.get()
        return createBackgroundMusicRepository(module, context, backgroundAudioFileManager)
    }

    /**
     * file.value must hold a File when this runs, or the cast throws. With NoOpCacheEvictor,
     * cached content stays until it is removed explicitly.
     */
    companion object {
        @JvmStatic
        fun createBackgroundMusicRepository(
            module: InjectionModule,
            context: Context,
            backgroundMusicFileManager: BackgroundMusicDatabase
        ): SimpleCache =
            SimpleCache(
                backgroundMusicFileManager.file.value as File,
                NoOpCacheEvictor(),
                StandaloneDatabaseProvider(context)
            )
    }
}
