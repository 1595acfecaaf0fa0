/*
 * Hosts an Android view inside Compose and drives Compose animations frame by frame.
 * animateToValue, animateToFloat and dragTo each build a target-based or decay animation and hand
 * it to runAnimation. runAnimation waits on the frame clock and calls updateAnimationState on each
 * frame. That call works out the play time from the coroutine's MotionDurationScale, samples the
 * animation, and copies the result into the shared AnimationState through copyAnimationState
 * before the caller's onFrame runs. getAdjustedLine is a separate helper that picks a text Layout
 * line for a character offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:JvmName("ScrollAnimUtils")

package app.ui6

import android.text.Layout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.animation.core.AnimationDebugDurationScale
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.newInstance
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.playback.ExoPlayerState as ViewHostState
import app.playback.MultiActionLambda as ViewHostUpdater
import app.playback.PlayerViewFactory as ViewHostFactory
import onboarding4.ScreenData
import ui.onboarding2.TabComposables
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

@Composable
fun showScrollableContainer(
    items: ViewHostState,
    modifier: Modifier,
    maxHeight: Int = 0,
    minHeight: Int = 0,
    enableScroll: Boolean = false,
    transparentBackground: Boolean = false
) {
    // The scope goes to the view updater, and isDarkMode goes to both the factory and the updater,
    // so both share the same state object.
    val scope = rememberCoroutineScope()

    val isDarkMode = remember { mutableStateOf(false) }

    // In inspection mode a black Box is drawn and no Android view is created.
    if (LocalInspectionMode.current) {
        Box(modifier.background(Color.Black))
    } else {
        // Keyed on every input, so changing any of them produces a new factory for AndroidView.
        val htmlContent = remember(transparentBackground, maxHeight, minHeight, items, enableScroll) {
            ViewHostFactory(transparentBackground, items, false, maxHeight, 0, isDarkMode)
        }
        // The updater is built anew on each recomposition, unlike the remembered factory.
        AndroidView(
            factory = htmlContent,
            modifier = modifier,
            update = ViewHostUpdater(0, scope, items, isDarkMode, false)
        )
    }
}

suspend fun animateToValue(
    startValue: Float,
    targetValue: Float,
    velocity: Float = 0.0f,
    animationSpec: AnimationSpec<Float> = spring(),
    onFrame: (Float, Float) -> Unit
) {
    val typeConverter = Float.VectorConverter
    val velocityVector = typeConverter.convertToVector(velocity)
        ?: typeConverter.convertToVector(startValue).newInstance()

    // Passing Long.MIN_VALUE makes runAnimation start on the first frame, and onFrame receives
    // each frame's value plus its velocity converted back to Float.
    val animation = TargetBasedAnimation(animationSpec, typeConverter, startValue, targetValue, velocityVector)
    runAnimation(
        AnimationState(typeConverter, startValue, velocityVector),
        animation,
        Long.MIN_VALUE
    ) { onFrame(it.value, typeConverter.convertFromVector(it.velocityVector)) }
}

suspend fun <T, V : AnimationVector> runAnimation(
    animationState: AnimationState<T, V>,
    animation: Animation<T, V>,
    frameTimeCallback: Long,
    onFrame: (AnimationScope<T, V>) -> Unit
) {
    // The value and velocity at play time 0 seed the scope; despite its name, frameTime holds the
    // starting value, not a time.
    val frameTime = animation.getValueFromNanos(0L)
    val velocity = animation.getVelocityVectorFromNanos(0L)
    var scopeRef: AnimationScope<T, V>? = null
    try {
        // Long.MIN_VALUE means no start time was given; the first frame supplies it
        if (frameTimeCallback == Long.MIN_VALUE) {
            val scale = getScaleFactor(coroutineContext)
            // The first frame creates the scope with both its start time and last frame time set
            // to that frame's time. It then samples the animation at that time, so play time
            // begins at 0.
            val firstFrame = { frameTimeNanos: Long ->
                scopeRef = AnimationScope(
                    frameTime, animation.typeConverter, velocity, frameTimeNanos, animation.targetValue,
                    frameTimeNanos, true, { animationState.isRunning = false }
                ).apply { updateAnimationState(this, frameTimeNanos, scale, animation, animationState, onFrame) }
            }
            // Infinite animations wait with withInfiniteAnimationFrameNanos, while finite ones
            // divide the frame time by AnimationDebugDurationScale before using it.
            if (animation.isInfinite) {
                withInfiniteAnimationFrameNanos(firstFrame)
            } else {
                withFrameNanos { firstFrame(it / AnimationDebugDurationScale) }
            }
        } else {
            // When a start time is given, such as the state's last frame time when continuing, the
            // scope starts at that time and is sampled immediately, before any frame is awaited.
            val frameState = AnimationScope(
                frameTime,
                animation.typeConverter,
                velocity,
                frameTimeCallback,
                animation.targetValue,
                frameTimeCallback,
                true,
                { animationState.isRunning = false }
            )
            updateAnimationState(
                frameState,
                frameTimeCallback,
                getScaleFactor(coroutineContext),
                animation,
                animationState,
                onFrame
            )
            scopeRef = frameState
        }
        // Loops one frame at a time until updateAnimationState marks the scope finished. The scale
        // is reread on every pass, so a changed MotionDurationScale applies from the next frame.
        while (scopeRef!!.isRunning) {
            val scale = getScaleFactor(coroutineContext)
            val nextFrame = { frameTimeNanos: Long ->
                updateAnimationState(scopeRef!!, frameTimeNanos, scale, animation, animationState, onFrame)
            }
            if (animation.isInfinite) {
                withInfiniteAnimationFrameNanos(nextFrame)
            } else {
                withFrameNanos { nextFrame(it / AnimationDebugDurationScale) }
            }
        }
    } catch (e: CancellationException) {
        val frameState = scopeRef
        if (frameState != null) {
            frameState.isRunning = false
        }
        val lastState = scopeRef
        // The shared state is stopped only if its last frame time still equals this run's. A newer
        // run that has since written to the same state therefore keeps running, and the exception
        // is rethrown in every case.
        if (lastState != null && lastState.lastFrameTimeNanos == animationState.lastFrameTimeNanos) {
            animationState.isRunning = false
        }
        throw e
    }
}

suspend fun <T, V : AnimationVector> dragTo(
    animationState: AnimationState<T, V>,
    position: DecayAnimationSpec<T>,
    animating: Boolean,
    onFrame: (AnimationScope<T, V>) -> Unit
) {
    // Builds a decay from the state's current value and velocity. When animating is true it
    // continues from the state's last frame time instead of waiting for a fresh first frame.
    runAnimation(
        animationState,
        DecayAnimation(position, animationState.typeConverter, animationState.value, animationState.velocityVector),
        if (animating) animationState.lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame
    )
}

suspend fun <T, V : AnimationVector> animateToFloat(
    animationState: AnimationState<T, V>,
    targetValue: T,
    spec: AnimationSpec<T> = spring(),
    animating: Boolean = false,
    onFrame: (AnimationScope<T, V>) -> Unit = {}
) {
    // Starts from the state's current value and velocity, so an in-flight state carries its
    // velocity into the new animation toward targetValue.
    runAnimation(
        animationState,
        TargetBasedAnimation(spec, animationState.typeConverter, animationState.value, targetValue, animationState.velocityVector),
        if (animating) animationState.lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame
    )
}

/**
 * Here targetValue carries the frame time. Play time is (frame - start) / scale: for example, a
 * start of 1,000,000 ns, a frame at 9,000,000 ns and a scale of 2 give 4,000,000 ns. A scale of 0
 * jumps straight to the animation's durationNanos.
 */
fun <T, V : AnimationVector> updateAnimationState(
    frameState: AnimationScope<T, V>,
    targetValue: Long,
    scale: Float,
    animating: Animation<T, V>,
    onFrame: AnimationState<T, V>,
    lifecycleOwner: (AnimationScope<T, V>) -> Unit
) {
    val frameTimeNanos = if (scale == 0.0f) {
        animating.durationNanos
    } else {
        ((targetValue - frameState.startTimeNanos) / scale).toLong()
    }

    frameState.lastFrameTimeNanos = targetValue
    frameState.value = animating.getValueFromNanos(frameTimeNanos)
    frameState.velocityVector = animating.getVelocityVectorFromNanos(frameTimeNanos)
    val isFinished = animating.isFinishedFromNanos(frameTimeNanos)
    // finishedTimeNanos becomes this frame's time once the animation finishes and otherwise keeps
    // its earlier value.
    frameState.finishedTimeNanos = if (isFinished) {
        frameState.lastFrameTimeNanos
    } else {
        frameState.finishedTimeNanos
    }
    if (isFinished) {
        frameState.isRunning = false
    }

    // The shared AnimationState is updated before the callback runs, so the callback sees it
    // consistent with the scope.
    copyAnimationState(frameState, onFrame)
    lifecycleOwner.invoke(frameState)
}

fun getScaleFactor(context: CoroutineContext): Float {
    // With no MotionDurationScale in the context the scale is 1.0, and a negative scale fails
    // check with an IllegalStateException.
    val dispatcher = context[MotionDurationScale]
    val maxScale = dispatcher?.scaleFactor ?: 1.0f
    check(maxScale >= 0.0f) { "negative scale factor" }
    return maxScale
}

fun getAdjustedLine(machine: Layout, autoJumpToClosestLine: Int, direction: Boolean): Int {
    if (autoJumpToClosestLine <= 0) return 0
    if (autoJumpToClosestLine >= machine.getText().length) {
        return machine.getLineCount() - 1
    }
    val line = machine.getLineForOffset(autoJumpToClosestLine)
    val lineStart = machine.getLineStart(line)
    val lineEnd = machine.getLineEnd(line)
    // An offset strictly inside a line returns that line; only offsets on a boundary depend on
    // direction.
    if (lineStart != autoJumpToClosestLine && lineEnd != autoJumpToClosestLine) {
        return line
    }
    return if (lineStart == autoJumpToClosestLine) {
        if (direction) line - 1 else line
    } else {
        if (!direction) line + 1 else line
    }
}

fun <T, V : AnimationVector> copyAnimationState(frameState: AnimationScope<T, V>, onFrame: AnimationState<T, V>) {
    // The velocity is copied element by element into the state's existing vector, which must be at
    // least as large as the scope's vector.
    onFrame.value = frameState.value
    val target = onFrame.velocityVector
    val velocityVector = frameState.velocityVector
    val size = target.size
    for (i in 0 until size) {
        target[i] = velocityVector[i]
    }
    onFrame.finishedTimeNanos = frameState.finishedTimeNanos
    onFrame.lastFrameTimeNanos = frameState.lastFrameTimeNanos
    onFrame.isRunning = frameState.isRunning
}
