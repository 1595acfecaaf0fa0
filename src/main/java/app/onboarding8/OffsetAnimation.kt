/*
 * Animates the receiver to minus startOffset over 500 ms, such as 360 to -360.
 */
package app.onboarding8

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun Animatable<Float, AnimationVector1D>.offsetAnimation(startOffset: Float){

    animateOffset(this, -startOffset)

}
