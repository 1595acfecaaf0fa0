/*
 * One-shot suspending block, run with a CoroutineScope, that sends the LoadCourse event to the
 * captured CoursePreviewViewModel through handleEvent.
 */
package app.welbevio;

import course.preview.LoadCourse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CoursePreviewViewModel $viewModel;

    public InitEffect(CoursePreviewViewModel coursePreviewViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = coursePreviewViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast: create builds a new instance that holds just the view model, and
        // invokeSuspend then runs it with Unit as the resume value.
        return ((InitEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed as the resume value; otherwise the body completes without
        // suspending and returns Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$viewModel.handleEvent(LoadCourse.INSTANCE);
        return Unit.INSTANCE;
    }
}
