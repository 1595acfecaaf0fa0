/*
 * Animates the playback offset to zero, suspending until that call returns.
 */
package app.onboarding8

import app.animation.PlaybackViewModel

internal suspend fun resetScroll(scrollState: PlaybackViewModel) {
    scrollState.animateOffset(0f)
}
