package app.nps.ui;

import java.util.List;

import kotlin.Unit;

import nps.feedback.FeedbackViewModel;

/**
 * Passes every emitted list to updateTags unfiltered, including empty lists.
 */
public final class ListFlowCollector implements Rj.k_2 {

    public final FeedbackViewModel repository;

    public ListFlowCollector(FeedbackViewModel feedbackViewModel) {
        this.repository = feedbackViewModel;
    }

    @Override
    public final Object a(Object obj, pj.a_2 $completion) {
        app.ui6.I_2.f($completion.f());
        // A non-List emission throws ClassCastException.
        List arrayTerrainData = (List) obj;
        FeedbackViewModel feedbackViewModel = this.repository;
        feedbackViewModel.updateTags(arrayTerrainData);
        return Unit.INSTANCE;
    }
}
