/*
 * Flow collector that reacts to each Unit it receives by sending NpsViewModel to a
 * ScreenState.Feedback built with false, then completes with Unit.
 */
package app.review;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import app.nps2.NpsViewModel;
import app.nps2.ScreenState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FeedbackRequestCollector implements FlowCollector<Unit> {
    public final NpsViewModel viewModel;

    public FeedbackRequestCollector(NpsViewModel npsViewModel) {
        this.viewModel = npsViewModel;
    }

    @Override
    public final Object emit(Unit obj, Continuation<? super Unit> continuation) {
        // Throws CancellationException if the collecting coroutine's job is no longer active, so a
        // cancelled collection never navigates.
        JobKt.ensureActive(continuation.getContext());
        Unit unit = (Unit) obj;
        ScreenState.Feedback feedback = new ScreenState.Feedback(false);
        this.viewModel.navigate(feedback);
        return Unit.INSTANCE;
    }
}
