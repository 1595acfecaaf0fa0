/*
 * Runs one suspending animation from 0 to 24 that starts at the speed held in startState, and
 * passes each frame's value and velocity to an AnimationValueUpdater built from both refs and the
 * scroll scope.
 */
package app.compose2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

internal suspend fun animateCoroutine(
    scope: ScrollScope,
    startState: Ref.FloatRef,
    animationSpec: AnimationSpec<Float>,
    endState: Ref.FloatRef
) {
    val startValue = startState.element
    val updater = AnimationValueUpdater(endState, scope, startState)

    animate(
        initialValue = 0f,
        targetValue = 24f,
        initialVelocity = startValue,
        animationSpec = animationSpec,
        block = { value, velocity -> updater.invoke(value, velocity) }
    )
}
