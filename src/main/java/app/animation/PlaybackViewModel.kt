package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The horizontal offset of a sliding page: the funnel's scroll helpers (app.onboarding8's
 * resetScroll, scrollTo, scrollBack) move it with [animateOffset].
 */
class PlaybackViewModel(val offset: Animatable<Float, AnimationVector1D> = Animatable(0f)) {

    /** Animates the offset to [target], suspending until it gets there (or is interrupted). */
    suspend fun animateOffset(target: Float) {
        offset.animateTo(target)
    }
}
