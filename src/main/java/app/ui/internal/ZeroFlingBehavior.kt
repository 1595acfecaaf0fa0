package app.ui.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Keeps no state: both calls only build a new offset or velocity from the value passed in.
 */
class ZeroFlingBehavior : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // The result is derived from the available offset alone. Nothing in this class is ever
        // updated.
        return available.copy(x = 0.0f)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return available.copy(x = 0.0f)
    }
}
