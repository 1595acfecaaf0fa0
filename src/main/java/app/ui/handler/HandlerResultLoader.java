/*
 * Works as a suspend lambda that, each time it is invoked, passes CompleteAction.INSTANCE to
 * viewModel.workoutComplete and finishes with Unit.a.
 */
package app.ui.handler;

import app.benefits.highlight.CompleteAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HandlerResultLoader extends rj.i_2 implements Function2 {
    public final WorkoutCompleteViewModel viewModel;

    public HandlerResultLoader(WorkoutCompleteViewModel viewModel, pj.a_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // p ignores the scope and returns a new instance over the same view model. s then runs on
        // it with Unit.a and returns Unit.a without suspending.
        return ((HandlerResultLoader) p(scope, (pj.a_2) completion)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 completion) {
        return new HandlerResultLoader(viewModel, completion);
    }

    @Override
    public final Object s(Object result) {
        Object coroutine_suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(result);
        CompleteAction intent = CompleteAction.INSTANCE;
        viewModel.workoutComplete(intent);
        return Unit.a;
    }
}
