/*
 * Flow collector of Booleans that navigates the NPS view model to a Feedback screen state built
 * with false each time true is emitted. False emissions change nothing.
 */
package app.nps.ui;

import app.nps2.NpsViewModel;
import app.nps2.ScreenState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class VisibilityFlowCollector implements FlowCollector<Object> {

    public final NpsViewModel viewModel;

    public VisibilityFlowCollector(NpsViewModel npsViewModel) {
        this.viewModel = npsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> $completion) {
        // A cancelled collecting job throws CancellationException here, so no navigation happens
        // after cancellation.
        JobKt.ensureActive($completion.getContext());
        boolean canAuthenticate = ((Boolean) obj).booleanValue();
        if (canAuthenticate) {
            ScreenState.Feedback feedback = new ScreenState.Feedback(false);
            NpsViewModel npsViewModel = this.viewModel;
            npsViewModel.navigate(feedback);
        }
        return Unit.INSTANCE;
    }
}
