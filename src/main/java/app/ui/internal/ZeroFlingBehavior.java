package app.ui.internal;

import app.ui.geometry.OffsetCompanion;
import androidx.compose.ui.unit.Velocity;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * Keeps no state: both calls only build a new offset or velocity from the value passed in.
 */
public final class ZeroFlingBehavior implements NestedScrollConnection {
    @Override // app.ui.interaction.NestedScrollConnection
    public final long onPreScroll(int source, long pxsPosition) {
        // The result is derived from the available offset alone. Nothing in this class is ever
        // updated.
        return OffsetCompanion.copy(0.0f, 0.0f, pxsPosition, 2);
    }

    @Override // app.ui.interaction.NestedScrollConnection
    public final Object onPreFling(long preScroll, Continuation continuation) {
        return new Velocity(Velocity.copy$default(0.0f, 0.0f, preScroll, 2));
    }
}
