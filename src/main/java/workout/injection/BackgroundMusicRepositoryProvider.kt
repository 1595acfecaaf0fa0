package workout.injection

import android.content.Context
import app.media3.BackgroundMusicDatabase
import E2.c_2
import G2.q_2
import G2.t_2
import java.io.File
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Every get() resolves both providers again and builds a new t_2, so no instance is shared between
 * calls.
 */
class BackgroundMusicRepositoryProvider(
    val module: InjectionModule,
    val contextProvider: Provider<Context>,
    val fileManagerProvider: Provider<BackgroundMusicDatabase>
) : Factory<t_2> {
    override fun get(): t_2 {
        val context = contextProvider.get()
        val backgroundAudioFileManager = fileManagerProvider.get()
        return createBackgroundMusicRepository(module, context, backgroundAudioFileManager)
    }

    /**
     * The cast of file.value to File throws when the value is null or not a File.
     */
    companion object {
        @JvmStatic
        fun createBackgroundMusicRepository(
            module: InjectionModule,
            context: Context,
            backgroundMusicFileManager: BackgroundMusicDatabase
        ): t_2 =
            t_2(
                backgroundMusicFileManager.file.value as File,
                q_2(),
                c_2(context)
            )
    }
}
