/*
 * Starts a fling along the host's scroll orientation from a packed velocity. A FlingBlock on the
 * scroll state performs the fling. It goes through the overscroll effect when one exists and the
 * scrollable can move either way, and is called directly otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.interaction

import androidx.compose.ui.unit.Velocity

private suspend fun ScrollHost.animateSize(size: Long) {
    val scrollScope = this.state
    val position = scrollScope.orientation
    // Keep only the velocity component along the scroll orientation.
    val scrollState = when (position) {
        DownloadsRouteContent.Horizontal -> {
            Velocity.copy(0.0f, 0.0f, size, 1)
        }
        else -> Velocity.copy(0.0f, 0.0f, size, 2)
    }
    val shareRoute = FlingBlock(scrollScope, null)
    val overscroll = scrollScope.overscroll
    if (overscroll != null &&
        (scrollScope.scrollable.canScrollForward() || scrollScope.scrollable.canScrollBackward())
    ) {
        overscroll.applyToFling(scrollState, shareRoute)
    } else {
        shareRoute.invoke(Velocity(scrollState))
    }
}
