package app.compose2

import app.ui6.ScrollAnimUtils
import kotlin.jvm.internal.Ref

internal suspend fun animateCoroutine(
    scope: C.s0_2,
    startState: Ref.FloatRef,
    animationSpec: z.l,
    endState: Ref.FloatRef
) {
    // The start value is read before the updater receives the refs.
    val startValue = startState.element
    val updater = AnimationValueUpdater(endState, scope, startState)

    // Fixed range from 0f to 24f, started from the value read above.
    ScrollAnimUtils.animateToValue(
        initialValue = 0f,
        targetValue = 24f,
        startValue = startValue,
        animSpec = animationSpec,
        updater = updater
    )
}
