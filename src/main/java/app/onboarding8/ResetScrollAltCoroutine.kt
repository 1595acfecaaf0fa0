/*
 * Suspends while the playback offset animates back to zero.
 */
package app.onboarding8

import app.animation.PlaybackViewModel

internal suspend fun resetScrollAlt(scrollState: PlaybackViewModel) {
    scrollState.animateOffset(0f)
}
