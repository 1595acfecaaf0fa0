package app.ui2

import app.playback.VideoPlayer
import kotlinx.coroutines.CoroutineScope

class PlaySummerVideoCoroutine(
    private val viewModel: VideoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sw_1_url =
            "https://cdn.example/videos/welcome_flow_summer_1.mp4"
        val sw_urls = arrayOf(sw_1_url)
        // One URL, set to play. Playback is prepared only after the URLs are set.
        viewModel.setVideoUrls(sw_urls, andPlay = true)
        viewModel.prepareAndPlay()
    }
}
