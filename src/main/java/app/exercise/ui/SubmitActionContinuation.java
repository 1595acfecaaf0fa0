package app.exercise.ui;

import app.training.WbPreviewArguments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import workout2.DebugEvent;

/**
 * Sends an Init event built from the stored arguments to the view model. The incoming scope is
 * ignored.
 */
public final class SubmitActionContinuation extends rj.i_2 implements Function2 {
    public final WorkoutPreviewViewModel viewModel;
    public final WbPreviewArguments item;

    public SubmitActionContinuation(WorkoutPreviewViewModel viewModel, WbPreviewArguments item, pj.a_2 $completion) {
        this.viewModel = viewModel;
        this.item = item;
        super(2, $completion);
    }

    @Override
    public final pj.a_2 p(Object p0, pj.a_2 completion) {
        // The argument is not stored, because s needs only the view model and the item given at
        // construction.
        return new SubmitActionContinuation(this.viewModel, this.item, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SubmitActionContinuation) p((Oj.E_2) p0, (pj.a_2) p1)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 suspended = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b($result);
        final DebugEvent.Init event = new DebugEvent.Init(this.item);
        this.viewModel.onEvent((DebugEvent) event);
        return Unit.INSTANCE;
    }
}
