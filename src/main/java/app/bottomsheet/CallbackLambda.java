/*
 * Kotlin zero-argument function that pops the back stack of the NavController held in viewModel;
 * returning Unit.INSTANCE satisfies the Function0 contract for Kotlin callers.
 */
package app.bottomsheet;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that forwards to viewModel.popBackStack() and returns Unit.
 */
public final class CallbackLambda implements Function0 {

    public final NavController viewModel;

    public CallbackLambda(NavController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.popBackStack();
        return Unit.INSTANCE;
    }
}
