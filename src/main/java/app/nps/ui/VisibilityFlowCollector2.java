package app.nps.ui;

import app.nps2.NpsViewModel;
import app.nps2.ScreenState;

import kotlin.Unit;

/**
 * Navigates to the Feedback state each time true is emitted; false is ignored.
 */
public final class VisibilityFlowCollector2 implements Rj.k_2 {

    public final NpsViewModel viewModel;

    public VisibilityFlowCollector2(NpsViewModel npsViewModel) {
        this.viewModel = npsViewModel;
    }

    @Override
    public final Object a(Object obj, pj.a_2 $completion) {
        app.ui6.I_2.f($completion.f());
        // A non-Boolean emission throws ClassCastException.
        boolean canAuthenticate = ((Boolean) obj).booleanValue();
        if (canAuthenticate) {
            ScreenState.Feedback feedback = new ScreenState.Feedback(false, 1, null);
            NpsViewModel npsViewModel = this.viewModel;
            npsViewModel.navigate(feedback);
        }
        return Unit.INSTANCE;
    }
}
