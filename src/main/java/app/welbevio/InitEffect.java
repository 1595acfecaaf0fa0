package app.welbevio;

import course.preview.InitEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sends InitEvent to the view model each time it is started. The Oj.E_2 argument is not read.
 */
public final class InitEffect extends rj.i_2 implements Function2 {
    public final CoursePreviewViewModel $viewModel;

    public InitEffect(CoursePreviewViewModel coursePreviewViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = coursePreviewViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((InitEffect) p((Oj.E_2) obj, (kotlin.coroutines.Continuation) obj2)).s(Unit.a);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every start gets a new instance bound to the same view model.
        return new InitEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        this.$viewModel.handleEvent(InitEvent.INSTANCE);
        return Unit.a;
    }
}
