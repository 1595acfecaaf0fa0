/*
 * Suspends until the playback source's players exist, then binds them to the views that
 * PlayerViewFactory tagged inside the container. A VideoPlayer puts its one player on the tagged
 * PlayerView. A MediaPlayerController puts its secondary player there and its primary player on
 * the audio control view. Any other source is left unbound. After the video player is bound, a
 * weak reference to the video surface is kept on the source.
 */
package app.playback

import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import java.lang.ref.WeakReference

/**
 * Attaches the players of [playbackSource] to the views inside [container].
 */
internal suspend fun attachPlayer(container: FrameLayout, playbackSource: ExoPlayerState) {
    // The cast throws if no view tagged "video_player" is present, so the container must come from
    // a layout that tags its PlayerView this way.
    val playerView = container.findViewWithTag<View>("video_player") as PlayerView
    when (playbackSource) {
        is VideoPlayer -> {
            val player = playbackSource.awaitPlayer()
            playerView.setPlayer(player)
            // The weak reference does not keep the surface view alive once the container is
            // dropped. It holds null when the video surface is not a SurfaceView.
            playbackSource.surfaceRef = WeakReference(playerView.videoSurfaceView as? SurfaceView)
        }
        is MediaPlayerController -> {
            val secondaryParams = playbackSource.secondaryPlayer
            val secondaryPlayer = secondaryParams.awaitPlayer()
            playerView.setPlayer(secondaryPlayer)
            secondaryParams.surfaceRef = WeakReference(playerView.videoSurfaceView as? SurfaceView)
            // This view exists only in containers built for a MediaPlayerController, and the
            // primary player is awaited only after the secondary one is bound.
            val audioView = container.findViewWithTag<View>("audio_player") as PlayerControlView
            val audioPlayer = playbackSource.primaryPlayer.awaitPlayer()
            audioView.setPlayer(audioPlayer)
        }
        else -> {}
    }
}
