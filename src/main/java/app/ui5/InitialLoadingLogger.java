/*
 * Collects two-element lists of OblaNiaState and stops the "VideoScreen.initialLoading" trace when
 * the first element's loading phase is Initial and the second's is not.
 */
package app.ui5;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import app.tracing.PerformanceTrace;
import app.ui6.ImageUtils;
import app.workout.player.WorkoutPhase;
import app.workout.player.OblaNiaState;
import java.util.List;
import kotlin.Unit;

public final class InitialLoadingLogger implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        List state = (List) obj;
        // Only indexes 0 and 1 are read: a shorter list throws IndexOutOfBoundsException, and
        // extra elements are ignored.
        if (((OblaNiaState) state.get(0)).resolveLoadingState() == WorkoutPhase.Initial && ((OblaNiaState) state.get(1)).resolveLoadingState() != WorkoutPhase.Initial) {
            PerformanceTrace.INSTANCE.stop("VideoScreen.initialLoading");
        }
        return Unit.INSTANCE;
    }
}
