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
import callbacks.ScreenCallback
import screenparts.ScreenSlots
import onboarding4.ScreenData
import topbar.TopBarConfig
import viewhost.ViewHostFactory
import viewhost.ViewHostState
import viewhost.ViewHostUpdater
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
    val scope = rememberCoroutineScope()

    val isDarkMode = remember { mutableStateOf(false) }

    // Previews cannot host the real Android view, so a black box stands in for it.
    if (LocalInspectionMode.current) {
        Box(modifier.background(Color.Black))
    } else {
        // The factory is rebuilt when any key changes. isDarkMode is left out of the keys and
        // shared instead, so its value survives the rebuild.
        val htmlContent = remember(transparentBackground, maxHeight, minHeight, items, enableScroll) {
            ViewHostFactory(transparentBackground, items, false, maxHeight, 0, isDarkMode)
        }
        AndroidView(
            factory = htmlContent,
            modifier = modifier,
            update = ViewHostUpdater(0, scope, items, isDarkMode, false)
        )
    }
}

@Composable
fun showScreenContent(screenData: ScreenData) {
    val topBarConfig = TopBarConfig(titleResId = 2131887220)
    val onRefresh = remember { ScreenCallback(19) }
    ScreenScaffold(
        screenData = screenData,
        topBarConfig = topBarConfig,
        onRefresh = onRefresh,
        onSettingsClick = ScreenSlots.content
    )
}

suspend fun animateToValue(
    startValue: Float,
    targetValue: Float,
    velocity: Float = 0.0f,
    animationSpec: z.l = z.m_2.c(0.0f, 0.0f, null, 7),
    onFrame: (Float, Float) -> Unit
) {
    val typeConverter = app.ui.animation.Q0_2.a
    val velocityVector = typeConverter.a.invoke(velocity) as z.s_2?
        ?: (typeConverter.a.invoke(startValue) as z.s_2).c()

    val animation = z.x0_2(animationSpec, typeConverter, startValue, targetValue, velocityVector)
    // Passing Long.MIN_VALUE makes runAnimation take its start time from the first frame.
    runAnimation(
        z.n_2(typeConverter, startValue, velocityVector),
        animation,
        Long.MIN_VALUE,
        U.k2_2(onFrame, 14, typeConverter)
    )
}

suspend fun runAnimation(
    animationState: z.n_2,
    animation: z.h_2,
    frameTimeCallback: Long,
    onFrame: (z.k_2) -> Unit
) {
    val frameTime = animation.b(0L)
    val velocity = animation.f(0L)
    val scopeRef = zj.K_2()
    try {
        // Long.MIN_VALUE means no start time was given; the first frame supplies it
        if (frameTimeCallback == Long.MIN_VALUE) {
            val scale = getScaleFactor(coroutineContext)
            val firstFrame = z.u0_2(scopeRef, frameTime, animation, velocity, animationState, scale, onFrame)
            // When a() is true the frame is awaited through withInfiniteAnimationFrameNanos;
            // otherwise it is awaited through the clock from coroutineContext.
            if (animation.a()) {
                withInfiniteAnimationFrameNanos(firstFrame)
            } else {
                Y.w_2.x(coroutineContext).i0(C.C_2(2, firstFrame))
            }
        } else {
            val frameState = z.k_2(
                frameTime,
                animation.d(),
                velocity,
                frameTimeCallback,
                animation.e(),
                frameTimeCallback,
                true,
                T.J_2(2, animationState)
            )
            updateAnimationState(
                frameState,
                frameTimeCallback,
                getScaleFactor(coroutineContext),
                animation,
                animationState,
                onFrame
            )
            scopeRef.d = frameState
        }
        // The loop ends once updateAnimationState clears the running flag i on the final frame.
        while ((scopeRef.d!! as z.k_2).i.getValue() as Boolean) {
            val scale = getScaleFactor(coroutineContext)
            val nextFrame = z.v0_2(scopeRef, scale, animation, animationState, onFrame)
            if (animation.a()) {
                withInfiniteAnimationFrameNanos(nextFrame)
            } else {
                Y.w_2.x(coroutineContext).i0(C.C_2(2, nextFrame))
            }
        }
    } catch (e: CancellationException) {
        // On cancellation the run is marked stopped. animationState.A is cleared only while
        // animationState.v still equals this run's last frame time, so a later run that has taken
        // over the state is left untouched. The exception is rethrown to keep cancellation
        // propagating.
        val frameState = scopeRef.d as z.k_2?
        if (frameState != null) {
            frameState.i.setValue(false)
        }
        val lastState = scopeRef.d as z.k_2?
        if (lastState != null && lastState.g == animationState.v) {
            animationState.A = false
        }
        throw e
    }
}

suspend fun dragTo(
    animationState: z.n_2,
    position: app.ui.animation.A_2,
    animating: Boolean,
    onFrame: (z.k_2) -> Unit
) {
    runAnimation(
        animationState,
        z.z_2(position, animationState.d, animationState.e.getValue(), animationState.i),
        if (animating) animationState.v else Long.MIN_VALUE,
        onFrame
    )
}

suspend fun animateToFloat(
    animationState: z.n_2,
    targetValue: Float?,
    spec: z.l = z.m_2.c(0.0f, 0.0f, null, 7),
    animating: Boolean = false,
    onFrame: (z.k_2) -> Unit = z.w0_2.e
) {
    runAnimation(
        animationState,
        z.x0_2(spec, animationState.d, animationState.e.getValue(), targetValue, animationState.i),
        if (animating) animationState.v else Long.MIN_VALUE,
        onFrame
    )
}

fun updateAnimationState(
    frameState: z.k_2,
    targetValue: Long,
    scale: Float,
    animating: z.h_2,
    onFrame: z.n_2,
    lifecycleOwner: (z.k_2) -> Unit
) {
    // A scale of 0 takes the time from animating.c() rather than dividing by zero. Otherwise, with
    // targetValue 2,000,000, start 1,000,000 and scale 2.0, the time is 500,000.
    val frameTimeNanos = if (scale == 0.0f) {
        animating.c()
    } else {
        ((targetValue - frameState.c) / scale).toLong()
    }

    frameState.g = targetValue
    frameState.e.setValue(animating.b(frameTimeNanos))
    frameState.f = animating.f(frameTimeNanos)
    val isFinished = animating.g(frameTimeNanos)
    // h advances to the current frame time only on the finishing frame.
    frameState.h = if (isFinished) {
        frameState.g
    } else {
        frameState.h
    }
    if (isFinished) {
        frameState.i.setValue(false)
    }

    // The shared state is updated before the callback, so the callback sees matching values.
    copyAnimationState(frameState, onFrame)
    lifecycleOwner.invoke(frameState)
}

fun getScaleFactor(context: CoroutineContext): Float {
    val dispatcher = context[k0.s_2.d] as k0.t_2?
    val maxScale = dispatcher?.Y() ?: 1.0f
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
    if (lineStart != autoJumpToClosestLine && lineEnd != autoJumpToClosestLine) {
        return line
    }
    return if (lineStart == autoJumpToClosestLine) {
        if (direction) line - 1 else line
    } else {
        if (!direction) line + 1 else line
    }
}

fun copyAnimationState(frameState: z.k_2, onFrame: z.n_2) {
    onFrame.e.setValue(frameState.e.getValue())
    val target = onFrame.i
    val velocityVector = frameState.f
    val size = target.b()
    // Copies each velocity component by index, up to the target vector's size.
    for (i in 0 until size) {
        target.e(velocityVector.a(i), i)
    }
    onFrame.w = frameState.h
    onFrame.v = frameState.g
    onFrame.A = frameState.i.getValue() as Boolean
}
