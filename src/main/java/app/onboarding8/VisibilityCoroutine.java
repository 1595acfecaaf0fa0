package app.onboarding8;

import Oj.E_2;

import Y.P_2;
import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityCoroutine extends rj.i_2 implements Function2 {
    public final z.c_2 alphaState;
    public final StartViewModel viewModel;
    public final r0_2 visibleState;

    public VisibilityCoroutine(z.c_2 animatedValue, StartViewModel startViewModel, r0_2 mutableState, pj.a_2 continuation) {
        super(2, continuation);
        this.alphaState = animatedValue;
        this.viewModel = startViewModel;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityCoroutine) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // The scope argument is dropped; s never reads it.
        return new VisibilityCoroutine(this.alphaState, this.viewModel, this.visibleState, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        P_2 sharedState = StartScreenKt.sharedState;
        // Sends false to visibilityFlow only while visibleState is true and f1.g_2.a holds for the
        // current alpha against 0.
        if (((Boolean) visibleState.getValue()).booleanValue() && f1.g_2.a(((Number) alphaState.e()).floatValue(), 0)) {
            viewModel.visibilityFlow.n(null, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
