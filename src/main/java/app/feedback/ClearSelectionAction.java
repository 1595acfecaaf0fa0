package app.feedback;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block bound to one WorkoutCompleteViewModel. g builds a fresh copy through p and runs
 * it with Unit.
 */
public final class ClearSelectionAction extends rj.i_2 implements Function2 {
    public final WorkoutCompleteViewModel viewModel;

    public ClearSelectionAction(WorkoutCompleteViewModel workoutCompleteViewModel, pj.a_2 continuation) {
        super(2, continuation);
        viewModel = workoutCompleteViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ClearSelectionAction) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        return new ClearSelectionAction(viewModel, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        // Every run sends the same ErrorState.INSTANCE event. The argument to p is ignored, so all
        // runs are identical.
        viewModel.handleEvent(ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }

}
