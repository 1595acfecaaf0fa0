package app.ui6

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKitConfig
import java.util.Date

object MediaInfoHelper {

    // Builds the anchors from the entries the block adds to the builder
    @JvmStatic
    fun build(block: U.c1_2.() -> Unit): U.u1_2 {
        val anchorsBuilder = U.c1_2()
        anchorsBuilder.block()
        return U.u1_2(anchorsBuilder.a)
    }

    // Runs suspendContent in a child scope; a U.i_2 signal ends the run without an error
    @JvmStatic
    suspend fun runSuspend(
        precondition: Function0<*>,
        suspendContent: Function2<*, *, *>
    ) {
        try {
            // Only a U.i_2 is swallowed here; any other exception from the scope reaches the
            // caller.
            ScopeUtils.runInScope(U.p_2(precondition, suspendContent, null))
        } catch (signal: U.i_2) {
            // The signal only marks the end of the run
        }
    }

    // Makes the modifier draggable along the state's anchors
    @JvmStatic
    fun androidx.compose.ui.Modifier.withAnimation(
        state: U.r_2,
        orientation: C.j0_2,
        enabled: Boolean,
        reverseDirection: Boolean = false
    ): androidx.compose.ui.Modifier {
        // This is true whenever state.l.value is non-null, whatever that value is.
        val isAnimating = state.l.value != null
        return C.Y_2.a(
            this,
            state.f,
            orientation,
            enabled,
            null,
            isAnimating,
            U.k_2(state, null),
            reverseDirection
        )
    }

    // Animates the state to the target with the given velocity
    @JvmStatic
    suspend fun animateToValue(
        state: U.r_2,
        targetState: Any?,
        velocity: Float
    ) {
        state.b(targetState, A.D0_2.Default, U.l(state, velocity, null))
    }

    // Animates the state to the target with the state's own velocity
    @JvmStatic
    suspend fun animateToTarget(
        state: U.r_2,
        targetState: Any?
    ) {
        animateToValue(state, targetState, state.k.h())
    }

    // Probes media info of the given path with ffprobe
    @JvmStatic
    fun probeMediaInfo(filePath: String): h5.n_2 {
        val session = h5.n_2(
            arrayOf(
                "-v", "error",
                "-hide_banner",
                "-print_format", "json",
                "-show_format",
                "-show_streams",
                "-show_chapters",
                "-i", filePath
            )
        )
        val ffprobeArgs = session.e
        // The start time is set before the native call, so a failed run still has both a start and
        // an end time.
        session.h = h5.t_2.RUNNING
        session.c = Date()
        try {
            // The session is returned on every path, so callers read its state and return code
            // instead of catching exceptions.
            val rc = FFmpegKitConfig.nativeFFprobeExecute(session.a, ffprobeArgs)
            val returnCode = h5.r_2(rc)
            session.i = returnCode
            session.h = h5.t_2.COMPLETED
            session.d = Date()
            // Media info is parsed only on return code 0; any other code leaves session.m as this
            // method found it.
            if (returnCode.a == 0) {
                session.m = h5.m_2.a(session.b())
            }
        } catch (e: Exception) {
            session.j = j5.a_2.a(e)
            session.h = h5.t_2.FAILED
            session.d = Date()
            Log.w("ffmpeg-kit", "Get media information execute failed: " + FFmpegKitConfig.argumentsToString(ffprobeArgs) + "." + j5.a_2.a(e))
        }
        return session
    }

    // Invalidates the node's coordinator while the node is attached
    @JvmStatic
    fun updateVisible(node: J0.s_2) {
        // The cast throws ClassCastException if the node is not a k0.o_2.
        if ((node as k0.o_2).d.P) {
            ActivityPermissions.coordinatorFor(node, 1).j1()
        }
    }
}
