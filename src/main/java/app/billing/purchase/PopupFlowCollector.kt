package app.billing.purchase

import app.media.PlaybackErrorEvent
import app.playback.VideoPlayer
import kotlinx.coroutines.flow.FlowCollector

// Falls back to the bundled video when playback of the remote one fails
internal class PopupFlowCollector(val player: VideoPlayer, val source: VideoSource.WithVideo, val viewModel: PaywallView) : FlowCollector<PlaybackErrorEvent> {
    /**
     * Each error event reloads the bundled video, so repeated errors repeat the reload.
     */
    override suspend fun emit(value: PlaybackErrorEvent) { awaitAndShow() }
    /**
     * Only this error path passes true as the second updateButtons argument.
     */
    suspend fun awaitAndShow() { val raw = source.defaultVideoRes; VideoPlayer.loadRawResource(player, raw); viewModel.updateButtons(true, true) }
}
