/*
 * Suspend lambda that, once run, passes null and Boolean.FALSE to the view model's
 * visibilityFlow.n. It does this only when visibleState is true and f1.g_2.a accepts the current
 * alpha value with 0. It has no scope field, so create drops the scope argument and only copies
 * the alpha state, view model and visible state into a fresh instance.
 */
package app.onboarding8;

import Oj.E_2;

import Y.P_2;
import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final z.c_2 alphaState;
    public final StartViewModel viewModel;
    public final r0_2 visibleState;

    public VisibilityCoroutine(z.c_2 animatedValue, StartViewModel startViewModel, r0_2 mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.alphaState = animatedValue;
        this.viewModel = startViewModel;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityCoroutine) create((E_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VisibilityCoroutine(this.alphaState, this.viewModel, this.visibleState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        lj.kotlin.ResultKt.throwOnFailure(obj);
        P_2 sharedState = StartScreenKt.sharedState;
        // The visibleState check comes first, so when visibleState is false the alpha value is
        // never read.
        if (((Boolean) visibleState.getValue()).booleanValue() && f1.g_2.a(((Number) alphaState.e()).floatValue(), 0)) {
            viewModel.visibilityFlow.n(null, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
