package app.review;

import Rj.k_2;
import app.nps2.NpsViewModel;
import app.nps2.ScreenState;
import app.ui6.I_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FeedbackRequestCollector implements k_2 {
    public final NpsViewModel viewModel;

    public FeedbackRequestCollector(NpsViewModel npsViewModel) {
        this.viewModel = npsViewModel;
    }

    /**
     * Each emitted value must be Unit, or the cast fails. Every emission navigates to a new
     * Feedback screen state.
     */
    @Override
    public final Object a(Object obj, Continuation continuation) {
        I_2.f(continuation.f());
        Unit unit = (Unit) obj;
        ScreenState.Feedback feedback = new ScreenState.Feedback(false, 1, null);
        this.viewModel.navigate(feedback);
        return Unit.INSTANCE;
    }
}
