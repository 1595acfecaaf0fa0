package app.offers;

import app.ui6.ImageUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector implements FlowCollector {

    public final G3.n_2 refreshTarget;

    public UnitCollector(G3.n_2 controller) {
        refreshTarget = controller;
    }

    /**
     * The emitted value is ignored. Every emission runs the context check first, then
     * refreshTarget.q().
     */
    @Override
    public final Object emit(Object value, Continuation callback) {
        ImageUtils.ensureActive(callback.getContext());
        refreshTarget.q();
        return Unit.INSTANCE;
    }
}
