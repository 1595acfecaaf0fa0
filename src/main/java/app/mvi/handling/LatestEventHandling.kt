package app.mvi.handling

import kotlinx.coroutines.Job

/** Only the latest event of a kind counts: its launch cancels the work of the one before. */
class LatestEventHandling : EventHandling() {
    override fun beforeLaunch(running: Job?) {
        running?.cancel()
    }
}
