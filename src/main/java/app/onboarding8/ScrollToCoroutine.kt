/*
 * Animates the playback offset to deep, suspending until the call returns.
 */
package app.onboarding8

import app.animation.PlaybackViewModel

internal suspend fun scrollTo(scrollState: PlaybackViewModel, deep: Float) {
    scrollState.animateOffset(deep)
}
