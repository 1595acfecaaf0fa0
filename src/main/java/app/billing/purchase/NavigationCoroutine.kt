/*
 * Starts paywall video playback and enables the view's buttons once the video can play. Buttons
 * are disabled first; with no URL the bundled raw video loads at once and buttons come back. With
 * a URL, a child coroutine watches player errors and switches to the bundled video through
 * PopupFlowCollector, while this function suspends until StepFilter passes the first state with
 * status 3.
 */
package app.billing.purchase

import androidx.compose.runtime.snapshotFlow
import app.ui6.CategorySections
import app.events.PlayerEvents
import app.playback.PlaybackState
import app.playback.VideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class NavigationCoroutine(val player: VideoPlayer, val viewModel: PaywallView, val source: VideoSource.WithVideo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.seekStepMs = 64L
        viewModel.updateButtons(false, false)
        val urlStr = source.url
        if (urlStr.isNullOrEmpty()) {
            val raw = source.defaultVideoRes
            VideoPlayer.loadRawResource(player, raw)
            viewModel.updateButtons(true, false)
            return
        }
        player.setVideoUrls(arrayOf(urlStr), true)
        // Launched in the given scope, so error watching goes on after this function returns;
        // filterNotNull drops snapshots with no error.
        scope.launch {
            val flow = snapshotFlow(PlayerEvents(player, 1))
            val errors = flow.filterNotNull()
            val delegate = PopupFlowCollector(player, source, viewModel)
            errors.collect(delegate)
        }
        // Wait until the player reports status 3
        val playerStates = CategorySections.toEventFlow(player)
        val readyStates = flow<PlaybackState> { playerStates.collect(StepFilter(this)) }
        readyStates.first()
        viewModel.updateButtons(true, false)
    }
}
