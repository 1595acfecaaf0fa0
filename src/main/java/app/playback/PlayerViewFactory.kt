/*
 * Builds the container that attachPlayer later fills: a FrameLayout holding a configured
 * PlayerView tagged "video_player" and, for a MediaPlayerController, an invisible
 * PlayerControlView tagged "audio_player". These tags are the only link between the two, so they
 * must match the lookups there. With hideUntilReady set, the container starts transparent and
 * readyState is armed, to be cleared when the kind 0 callback fades it in.
 */
package app.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

/**
 * Factory lambda that creates the layout holding the [PlayerView] and, for a
 * [MediaPlayerController], a hidden [PlayerControlView].
 */
class PlayerViewFactory(
    private val useInflatedLayout: Boolean,
    private val playbackSource: ExoPlayerState,
    private val hideUntilReady: Boolean,
    private val resizeMode: Int,
    private val shutterColor: Int,
    private val readyState: MutableState<Boolean>
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        val container = FrameLayout(context)
        val playerView = if (useInflatedLayout) {
            // Layout resource whose root is a PlayerView
            LayoutInflater.from(context).inflate(2131558529, null) as PlayerView
        } else {
            PlayerView(context)
        }

        with(playerView) {
            keepScreenOn = true
            this.resizeMode = this@PlayerViewFactory.resizeMode
            // Built-in controls are off; the audio controls, when present, live in the separate
            // invisible view.
            useController = false
            tag = "video_player"
            setShutterBackgroundColor(shutterColor)
        }

        if (playbackSource is MediaPlayerController) {
            val audioView = PlayerControlView(context)
            audioView.keepScreenOn = true
            audioView.tag = "audio_player"
            audioView.visibility = android.view.View.INVISIBLE
            container.addView(audioView)
        }

        // It is added after the audio view, so the PlayerView is drawn on top of it.
        container.addView(playerView)

        if (hideUntilReady) {
            container.alpha = 0.0f
            readyState.value = true
        }

        return container
    }
}
