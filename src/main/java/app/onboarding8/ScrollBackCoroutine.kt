/*
 * Animates the playback offset to the negative of deep, so 2.5 becomes -2.5.
 */
package app.onboarding8

import app.animation.PlaybackViewModel

internal suspend fun scrollBack(scrollState: PlaybackViewModel, deep: Float) {
    scrollState.animateOffset(-deep)
}
