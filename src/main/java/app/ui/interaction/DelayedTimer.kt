/*
 * Passes scroll and fling that a nested child left over to the ScrollLogic's own scrollable state,
 * and reports how much of it was used. While enabled is false, both callbacks consume nothing.
 * Scroll is turned into a float, reversed if needed, sent through dispatchRawDelta, reversed back
 * and returned as an Offset.
 */
package app.ui.interaction

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class DelayedTimer(
    val source: ScrollLogic,
    var enabled: Boolean
) : NestedScrollConnection {
    /**
     * directDelay is the available velocity, and the result is that velocity minus whatever
     * source.fling returns. For example, available (0, 900) with a fling return of (0, 300) gives
     * (0, 600).
     */
    override suspend fun onPostFling(
        type: Velocity,
        directDelay: Velocity
    ): Velocity {

        val delayMillis: Velocity
        if (!enabled) {
            delayMillis = Velocity.Zero
        } else {
            val durationMs =
                source.fling(
                    directDelay
                )

            delayMillis =
                directDelay - durationMs
        }

        return delayMillis
    }

    override fun onPostScroll(
        durationMs: Offset,
        now: Offset,
        kind: NestedScrollSource
    ): Offset {

        val directDelay: Offset
        if (enabled) {
            // Nothing is consumed while the own state is already scrolling, so an ongoing scroll
            // is not fed a second delta.
            if (source.scrollableState.isScrollInProgress) {
                directDelay =
                    Offset.Zero
            } else {
                val deltaMs =
                    source.toFloat(now)

                val wrapped =
                    source.reverseIfNeeded(
                        deltaMs
                    )

                // reverseIfNeeded runs both before the dispatch and on the consumed amount, so the
                // returned offset is in the caller's direction.
                val scaleFactor =
                    source.scrollableState.dispatchRawDelta(
                        wrapped
                    )

                val scaledDelta =
                    source.reverseIfNeeded(
                        scaleFactor
                    )

                directDelay =
                    source.toOffset(
                        scaledDelta
                    )
            }
        } else {
            directDelay =
                Offset.Zero
        }

        return directDelay
    }
}
