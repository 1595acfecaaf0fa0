/*
 * Dispatches one of three unrelated callbacks on kind and casts the fixed arguments to whatever
 * that branch needs. Kind 0 handles a created player container: it launches player attachment in
 * the given coroutine scope and, when arg2 is set, hides or fades in the container from the
 * playback state. Kind 1 draws the content and then an optional path over it. Any other kind
 * handles a finished work task: it forwards a stop reason to the worker and ends an async trace
 * section keyed by the token and the work spec's hash.
 */
package app.playback

import android.os.Build
import android.os.Trace
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import support.TraceCompat
import androidx.work.ListenableWorker as TaskHandle
import androidx.work.impl.WorkerStoppedException as StopSignalException
import androidx.work.impl.WorkerWrapper as TaskRunner

/**
 * Lambda shared by three callbacks, selected by [kind]:
 * - 0: attaches the players to a container and fades it in once ready,
 * - 1: draws a path over the content, mirrored horizontally if requested,
 * - otherwise: records a stop reason and ends an async trace section.
 */
internal class MultiActionLambda(
    private val kind: Int,
    private val arg1: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg2: Boolean
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val container = param as FrameLayout
                val playbackSource = arg3 as ExoPlayerState
                (arg1 as CoroutineScope).launch {
                    attachPlayer(container, playbackSource)
                }
                if (arg2) {
                    val state = playbackSource.getPlaybackState().playbackState
                    val readyState = arg4 as MutableState<Boolean>
                    // State 1 hides the container and arms readyState. State 3 with readyState
                    // armed disarms it and starts the fade, so the fade plays once per arming.
                    when {
                        state == 1 -> {
                            container.alpha = 0.0f
                            readyState.value = true
                        }
                        // Clearing readyState first keeps later calls in state 3 from restarting
                        // the animation. Alpha reaches 1 at 500 ms delay plus 300 ms, that is 800
                        // ms after the call.
                        playbackSource.getPlaybackState().playbackState == 3 && readyState.value -> {
                            readyState.value = false
                            container.animate()
                                .alpha(1.0f)
                                .setDuration(300L)
                                .setStartDelay(500L)
                                .start()
                        }
                    }
                }
            }
            1 -> {
                val drawScope = param as ContentDrawScope
                // Content is drawn first so the path lies over it, and the predicate is checked
                // again on each draw.
                drawScope.drawContent()
                val predicate = arg1 as () -> Boolean
                if (predicate.invoke()) {
                    val brush = arg4 as Brush
                    val path = arg3 as Path
                    if (arg2) {
                        // Scaling x by -1 about the draw scope's centre mirrors the path
                        // horizontally within the same bounds.
                        drawScope.scale(-1.0f, 1.0f) {
                            drawPath(path, brush)
                        }
                    } else {
                        drawScope.drawPath(path, brush)
                    }
                }
            }
            else -> {
                val result = param as Throwable?
                if (result is StopSignalException) {
                    val code = result.reason
                    val holder = arg1 as TaskHandle
                    holder.stop(code)
                }
                if (arg2) {
                    val token = arg3 as String?
                    if (token != null) {
                        val metrics = arg4 as TaskRunner
                        // An async section is closed by matching label and cookie, so this hash
                        // must equal the cookie the section was begun with.
                        val channelId = metrics.workSpec.hashCode()
                        // Trace.endAsyncSection is public from API 29. Earlier versions reach the
                        // hidden asyncTraceEnd method through reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            Trace.endAsyncSection(TraceCompat.truncatedLabel(token), channelId)
                        } else {
                            val tag = TraceCompat.truncatedLabel(token)
                            try {
                                // The looked-up method is cached on TraceCompat, so reflection
                                // runs only on the first call. Any failure goes to handleException
                                // instead of propagating.
                                if (TraceCompat.asyncTraceEndMethod == null) {
                                    TraceCompat.asyncTraceEndMethod = Trace::class.java.getMethod(
                                        "asyncTraceEnd", Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
                                    )
                                }
                                TraceCompat.asyncTraceEndMethod!!.invoke(null, TraceCompat.traceTag, tag, channelId)
                            } catch (e: Exception) {
                                TraceCompat.handleException("asyncTraceEnd", e)
                            }
                        }
                    }
                }
            }
        }
    }
}
