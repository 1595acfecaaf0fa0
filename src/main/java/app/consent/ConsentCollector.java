package app.consent;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import app.navigation.NavController2;

import app.ui6.ImageUtils;

import kotlin.Unit;

/**
 * Navigates back once for each value the flow emits.
 */
public final class ConsentCollector implements FlowCollector {
    public final NavController2 router;

    public ConsentCollector(NavController2 router) {
        this.router = router;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        // If the collecting job has been cancelled, this throws before navigating, so the back
        // stack is left unchanged.
        ImageUtils.ensureActive(completion.getContext());
        ((Boolean) value).getClass();
        // True and false both lead to navigating back.
        this.router.navigateBack();
        return Unit.INSTANCE;
    }
}
