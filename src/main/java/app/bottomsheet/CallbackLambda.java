package app.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that forwards to viewModel.q() and returns Unit.
 */
public final class CallbackLambda implements Function0 {

    public final G3.n_2 viewModel;

    public CallbackLambda(G3.n_2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.q();
        return Unit.INSTANCE;
    }
}
