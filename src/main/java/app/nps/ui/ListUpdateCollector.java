/*
 * Flow collector that hands every emitted list to FeedbackViewModel.updateTags after confirming
 * that the collecting coroutine has not been cancelled.
 */
package app.nps.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import nps.feedback.FeedbackViewModel;

public final class ListUpdateCollector implements FlowCollector {

    public final FeedbackViewModel repository;

    public ListUpdateCollector(FeedbackViewModel feedbackViewModel) {
        this.repository = feedbackViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation $completion) {
        // If the job was cancelled, this throws CancellationException and the tags stay as they
        // were.
        JobKt.ensureActive($completion.getContext());
        // Every emission must be a List, or the cast throws.
        List value = (List) obj;
        FeedbackViewModel feedbackViewModel = this.repository;
        feedbackViewModel.updateTags(value);
        return Unit.INSTANCE;
    }
}
