/*
 * Collects a flow of Boolean values and applies each one to the held StateViewModel.Transaction as
 * a ProgressVisibilityUpdate through modify.
 */
package app.plan.ui2;

import app.mvi.StateViewModel;
import app.ui6.ImageUtils;

import kotlin.Unit;

import pj.Continuation;

import Rj.FlowCollector;

public final class BooleanCollector implements FlowCollector {
    public final StateViewModel.Transaction target;

    public BooleanCollector(StateViewModel.Transaction transaction) {
        this.target = transaction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The context check runs before the value is read, so nothing is applied on that path if
        // it throws.
        ImageUtils.ensureActive(continuation.getContext());
        // A null or non-Boolean emission throws on the cast or unboxing.
        boolean visible = (Boolean) obj;
        this.target.modify(new ProgressVisibilityUpdate(visible));
        return Unit.INSTANCE;
    }
}
