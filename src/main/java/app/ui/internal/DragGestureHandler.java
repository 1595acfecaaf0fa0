/*
 * A nested-scroll connection that settles a progress value after a fling. When progress lies
 * strictly between 0 and 1, it launches a ScrollToItemJob with target 1 if progress is above 0.5
 * and target 0 otherwise. In every case it returns a zero Velocity, reporting that none of the
 * fling was consumed here.
 */
package app.ui.internal;

import app.plan.PlanViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Velocity;
import kotlin.coroutines.Continuation;
import app.ui6.ScreenHelpers;

public final class DragGestureHandler implements NestedScrollConnection {
    public final CoroutineScope scope;
    public final State progress;
    public final PlanViewModel host;

    public DragGestureHandler(CoroutineScope scope, State progress, PlanViewModel host) {
        this.scope = scope;
        this.progress = progress;
        this.host = host;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        State state = this.progress;
        // Progress exactly at 0 or 1 is already settled, so no job is launched.
        if (((Number) state.getValue()).floatValue() == 0.0f || ((Number) state.getValue()).floatValue() == 1.0f) {
            Velocity.Companion.getClass();
            return new Velocity(0L);
        }
        // Example: progress 0.7 targets 1; progress 0.5 is not above the threshold and targets 0.
        boolean shouldAnimate = ((Number) state.getValue()).floatValue() > 0.5f;
        ScrollToItemJob job = new ScrollToItemJob(this.host, shouldAnimate ? 1 : 0, null);
        ScreenHelpers.asyncJob(this.scope, null, null, job, 3);
        Velocity.Companion.getClass();
        return new Velocity(0L);
    }
}
