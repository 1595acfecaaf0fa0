package app.consent;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import app.navigation.NavController2;

import app.ui6.ImageUtils;

import kotlin.Unit;

/**
 * Navigates back once for each emitted value, whatever the Boolean is.
 */
public final class ToggleCollector implements FlowCollector {
    public final NavController2 router;

    public ToggleCollector(NavController2 router) {
        this.router = router;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        // If collection has already been cancelled, this throws before the router is touched.
        ImageUtils.ensureActive(completion.getContext());
        ((Boolean) value).getClass();
        this.router.navigateBack();
        return Unit.INSTANCE;
    }
}
