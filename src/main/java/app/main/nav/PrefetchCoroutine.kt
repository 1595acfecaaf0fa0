/*
 * Schedules the clearing of two caches in a fixed order, ffmpeg first and then downloaded media.
 * Each block runs on its own interactor's dispatcher.
 */
package app.main.nav

import app.work.ScheduleClearCacheBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PrefetchCoroutine(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val ffmpegCacheInteractor = viewModel.scheduleClearFfmpegCacheInteractor
        // withContext suspends until this block finishes, so the media cache step starts only
        // after it.
        withContext(ffmpegCacheInteractor.dispatcher, ScheduleClearCacheBlock(ffmpegCacheInteractor))
        val mediaCacheInteractor = viewModel.scheduleClearDownloadedMediaCacheInteractor
        withContext(mediaCacheInteractor.dispatcher, ScheduleClearCacheBlock(mediaCacheInteractor))
    }
}
